/*
 * Reads a map's info, values, value-column descriptions and value-column count from one file at
 * construction, then serves them by row and column. Indexers, one per dimension, are created
 * lazily through the factory and cached. getIndexerValue joins every dimension's value for a map
 * row into a bracketed label.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.IntegerResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.MapColumnInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.MapInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.TupleSetResultValueHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.IIndexerBridge;
import ilog.odms.ide.opllang.interfaces.IMapBridge;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;

import java.util.regex.Pattern;

public class IloPersistentMapBridge extends IloPersistentBridge implements IMapBridge {

	public IloPersistentMapBridge(String name, String path, IPersistentFactory factory) {
		super(path, factory);
		_name = name;

		addDataHandler(GET_INFO, new MapInfoResultHandler());
		addDataHandler(GET_VALUES, new TupleSetResultValueHandler());
		addDataHandler(GET_COLUMNS_INFO, new MapColumnInfoResultHandler());
		addDataHandler(GET_VALUE_COLUMNS, new IntegerResultHandler());

		// Subclasses register their handlers after this call and read their own files, so this
		// file is processed with these four handlers only.
		processFile(getFileName());
	}

	// private

	private static final String GET_VALUE_COLUMNS = "getValueColumns";
	private static final String GET_COLUMNS_INFO = "getColumnsInfo";
	private static final String GET_VALUES = "getValues";
	private static final String GET_INFO = "getInfo";

	/*
	 * Name without mixed up form access the corresponding bridge name without
	 * mixed up name.
	 */
	protected String getName() {
		return _name;
	}

	public boolean canSortValue(int col) {
		return false;
	}

	/**
	 * Stays null until the first getIndexer call and is then reused.
	 */
	IIndexerBridge[] _indexers = null;

	public IIndexerBridge getIndexer(int dim) {
		if (_indexers == null) {
			int dims = getDimensions();
			_indexers = new IIndexerBridge[dims];

			// built from the last dimension; each indexer gets the product of the sizes after it
			int size = 1;
			// With sizes 3 and 4, dimension 1 gets 1, size becomes 4, and dimension 0 gets 4.
			for (int idx = dims - 1; -1 < idx; --idx) {
				_indexers[idx] = getFactory().createIndexer(_name, idx, size);
				size *= _indexers[idx].getSize();
			}
		}
		return _indexers[dim];
	}

	/** Pattern for extra space removal in string */
	private static Pattern PATTERN = Pattern.compile("[\t\n][\t\n ]*| {2,}");

	/**
	 * Format a string to remove unnecessary tabs, spaces and newline.
	 */
	private static String formatString(String string) {
		// For example, "  a\t\tb   c \n" trims to "a\t\tb   c" and becomes "a b c".
		return PATTERN.matcher(string.trim()).replaceAll(" ");// $NON-NLS-1$

	}

	/**
	 * Two dimensions, where the first is plain with values "x" and "1" and the second is complex
	 * with summary "s", give "[x, 1][s]". With no dimensions, the result is "[]".
	 */
	public String getIndexerValue(int row) {
		StringBuilder fresult = new StringBuilder("["); //$NON-NLS-1$

		int dims = getDimensions();
		for (int dim = 0; dim < dims; ++dim) {
			IIndexerBridge indexer = getIndexer(dim);
			if (!indexer.isComplex()) {
				int indexerCols = indexer.getColumns();
				for (int subcol = 0; subcol < indexerCols; ++subcol) {
					// The whole-map row is passed unchanged, and each indexer maps it to its own
					// row.
					fresult.append(formatString(indexer.getColumnValue(row, subcol)));
					if (subcol < indexerCols - 1) {
						fresult.append(", "); //$NON-NLS-1$
					}
				}
			} else {
				fresult.append(formatString(indexer.getSummaryColumnValue(row)));
			}

			if (dim < dims - 1) {
				fresult.append("]["); //$NON-NLS-1$
			}
		}

		fresult.append("]"); //$NON-NLS-1$

		return fresult.toString();
	}

	public int[] getSortedValues(int col) {
		return null;
	}

	public String getValueColumnTitle(int col) {
		return getColumnsInfoHandler().getTitle(col);
	}

	public IModelElementBridge.Type getValueColumnType(int col) {
		return getColumnsInfoHandler().getType(col);
	}

	public int getValueColumns() {
		return getValueColumnsHandler().getResult();
	}

	public String[] getValues(int row) {
		// Returns the stored array itself, in the row order of the values element.
		return getValuesHandler().getValue(row);
	}

	public int getDimensions() {
		return getInfoHandler().getDimensions();
	}

	public int getTotalSize() {
		return getInfoHandler().getTotalSize();
	}

	public boolean isSet() {
		return getInfoHandler().isSet();
	}

	private String getFileName() {
		return getMixedName(_name) + "Map";
	}

	private MapInfoResultHandler getInfoHandler() {
		return (MapInfoResultHandler) getHandler(GET_INFO);
	}

	private TupleSetResultValueHandler getValuesHandler() {
		return (TupleSetResultValueHandler) getHandler(GET_VALUES);
	}

	private MapColumnInfoResultHandler getColumnsInfoHandler() {
		return (MapColumnInfoResultHandler) getHandler(GET_COLUMNS_INFO);
	}

	private IntegerResultHandler getValueColumnsHandler() {
		return (IntegerResultHandler) getHandler(GET_VALUE_COLUMNS);
	}

	private final String _name;

	public String getDisplayString(int row) {
		// Returns an empty string for every row.
		return ""; //$NON-NLS-1$
	}
}
