package ilog.odms.ide.opllang.interfaces;

/**
 * The fields of a tuple: the type of each, and the schema of a field that is a tuple.
 */
public interface ITupleSchemaBridge {

	int getSize();

	IModelElementBridge.ElementType getType(int fieldIndex);

	ITupleSchemaBridge getSchema(int fieldIndex);
}
