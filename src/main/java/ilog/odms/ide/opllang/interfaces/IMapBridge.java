package ilog.odms.ide.opllang.interfaces;

/**
 * A map, as rows of values indexed by one indexer per dimension.
 */
public interface IMapBridge {

	boolean canSortValue(int col);

	IIndexerBridge getIndexer(int dim);

	String getIndexerValue(int row);

	int[] getSortedValues(int col);

	String getValueColumnTitle(int col);

	IModelElementBridge.Type getValueColumnType(int col);

	int getValueColumns();

	String[] getValues(int row);

	int getDimensions();

	int getTotalSize();

	boolean isSet();

	String getDisplayString(int row);
}
