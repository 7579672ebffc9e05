package ilog.odms.ide.opllang.interfaces;

/**
 * A set element, as the text of each of its values.
 */
public interface ISetBridge {

	int getSize();

	String getTextValue(int index);
}
