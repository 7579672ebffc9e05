package ilog.odms.ide.opllang.interfaces;

/**
 * One dimension of a map: its columns, and their values for a row of the map.
 */
public interface IIndexerBridge {

	boolean canSortDimensionColumn(int col);

	String getColumnTitle(int col);

	IModelElementBridge.Type getColumnType(int col);

	String getColumnValue(int row, int col);

	int getColumns();

	int getSize();

	int[] getSortedColumn(int col);

	String getSummaryColumnValue(int row);

	String getTitle();

	boolean isComplex();
}
