package ilog.odms.ide.opllang.interfaces;

/**
 * A set of tuples, as rows of column values, with the schema of its tuples.
 */
public interface ITupleSetBridge extends ISetBridge {

	int[] getSortedRows(int column);

	int getTotalColumnNumber();

	String getTotalColumnTitle(int column);

	IModelElementBridge.Type getTotalColumnType(int column);

	String[] getValues(int row);

	boolean isTotalColumnSortable(int column);

	ITupleSchemaBridge getSchema();
}
