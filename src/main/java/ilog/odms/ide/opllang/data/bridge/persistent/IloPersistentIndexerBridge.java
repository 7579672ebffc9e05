/*
 * Reads one dimension of a map from its own file, named after the map and the dimension index, and
 * serves its titles, types and values. Requested rows are rows of the whole map, and computeRow
 * turns each into a row of this dimension using the product of the sizes of the later dimensions,
 * which the map passes in. Plain values come from the tuple-set handler, and a complex indexer's
 * single summary value comes from the string-set handler.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.IndexerInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.MapColumnInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.StringSetResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.TupleSetResultValueHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.IIndexerBridge;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;

public class IloPersistentIndexerBridge extends IloPersistentBridge implements IIndexerBridge {

	public IloPersistentIndexerBridge(String name, String path, IPersistentFactory factory, int index,
			int remainingSize) {
		super(path, factory);
		_name = name;
		_index = index;
		// A zero product, which appears when a later dimension is empty, becomes 1 so the division
		// in computeRow cannot be by zero.
		_remainingIndexerSize = remainingSize == 0 ? 1 : remainingSize;

		addDataHandler(GET_INFO, new IndexerInfoResultHandler());
		addDataHandler(GET_INDEXER_INFO, new MapColumnInfoResultHandler());
		addDataHandler(GET_COLUMNS_VALUE, new TupleSetResultValueHandler());
		addDataHandler(GET_SUMMARY_COLUMN_VALUE, new StringSetResultHandler());

		processFile(getFileName());

	}

	/*
	 * Implementation of IIndexerBridge
	 */

	public boolean canSortDimensionColumn(int col) {
		// Sorting is not offered, so getSortedColumn returns null.
		return false;
	}

	public String getColumnTitle(int col) {
		return getColumnInfoHandler().getTitle(col);
	}

	public IModelElementBridge.Type getColumnType(int col) {
		return getColumnInfoHandler().getType(col);
	}

	@Override
	public String getColumnValue(int row, int col) {
		// The map row is first turned into this dimension's row, and then col picks the column
		// inside that row.
		return getColumnsValueHandler().getValue(computeRow(row))[col];
	}

	@Override
	public int getColumns() {
		return getInfoHandler().getColumns();
	}

	@Override
	public int getSize() {
		return getInfoHandler().getSize();
	}

	public int[] getSortedColumn(int col) {
		return null;
	}

	@Override
	public String getSummaryColumnValue(int row) {
		// Uses the same row mapping as getColumnValue, indexing the summary strings in file order.
		return getSummaryColumnValueHandler().getResult()[computeRow(row)];
	}

	public String getTitle() {
		return getInfoHandler().getTitle();
	}

	@Override
	public boolean isComplex() {
		return getInfoHandler().isComplex();
	}

	/*
	 * private
	 */

	private static final String GET_SUMMARY_COLUMN_VALUE = "getSummaryColumnValue";

	private static final String GET_COLUMNS_VALUE = "getColumnsValue";
	private static final String GET_INDEXER_INFO = "getIndexerInfo";
	private static final String GET_INFO = "getInfo";

	private final String _name;
	private final int _index;
	private final int _remainingIndexerSize;

	private String getFileName() {
		// Map "myMap" with dimension 1 gives "myM+apIndexer1", and only the map name is mixed.
		return getMixedName(_name) + "Indexer" + Integer.toString(_index);
	}

	private IndexerInfoResultHandler getInfoHandler() {
		return (IndexerInfoResultHandler) getHandler(GET_INFO);
	}

	private MapColumnInfoResultHandler getColumnInfoHandler() {
		return (MapColumnInfoResultHandler) getHandler(GET_INDEXER_INFO);
	}

	private TupleSetResultValueHandler getColumnsValueHandler() {
		return (TupleSetResultValueHandler) getHandler(GET_COLUMNS_VALUE);
	}

	private StringSetResultHandler getSummaryColumnValueHandler() {
		return (StringSetResultHandler) getHandler(GET_SUMMARY_COLUMN_VALUE);
	}

	// maps a row of the whole map to the row of this dimension
	private int computeRow(int expectedRow) {
		// Dimension sizes 3 and 4 give dimension 0 a divisor of 4 and dimension 1 a divisor of 1.
		// Map row 9 becomes 9/4=2, then 2%3=2 for dimension 0, and 9/1=9, then 9%4=1 for dimension
		// 1.
		// getSize must not be 0, or this throws ArithmeticException.
		return expectedRow / _remainingIndexerSize % getSize();
	}
}
