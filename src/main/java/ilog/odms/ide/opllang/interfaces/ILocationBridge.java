package ilog.odms.ide.opllang.interfaces;

/**
 * Where an element is declared in the model's source.
 */
public interface ILocationBridge {

	int getColumn();

	int getEndColumn();

	int getEndLine();

	int getLine();

	String getSource();
}
