/*
 * Extends the tuple map with row bookkeeping: a total row count, a map index and a set index for
 * each row, and a size for each set. Construction runs the TupleMap constructor first, which
 * processes the "TupleMap" file. This constructor then registers four handlers and processes a
 * file whose name is built from the name plus "TupleSetMap".
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.IntegerResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.IntegerSetResultHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.ITupleSetMapBridge;

public class IloPersistentTupleSetMapBridge extends IloPersistentTupleMapBridge implements ITupleSetMapBridge {

	private static final String GET_SET_INDEX_OF_ROWS = "getSetIndexOfRows";
	private static final String GET_MAP_INDEX_OF_ROWS = "getMapIndexOfRows";
	private static final String GET_SET_SIZE = "getSetSize";
	private static final String GET_TOTAL_ROWS = "getTotalRows";

	public IloPersistentTupleSetMapBridge(String name, String path, IPersistentFactory factory) {
		super(name, path, factory);

		addDataHandler(GET_TOTAL_ROWS, new IntegerResultHandler());
		// Three separate IntegerSetResultHandler instances are used, so the set sizes and the two
		// row-index arrays are held apart under their own keys.
		addDataHandler(GET_SET_SIZE, new IntegerSetResultHandler());
		addDataHandler(GET_MAP_INDEX_OF_ROWS, new IntegerSetResultHandler());
		addDataHandler(GET_SET_INDEX_OF_ROWS, new IntegerSetResultHandler());

		processFile(getFileName());
	}

	/**
	 * Each lookup indexes straight into the handler's int array; an out-of-range row or set index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public int getMapIndexOfRow(int row) {
		return getMapIndexOfRowsHandler().getResult()[row];
	}

	@Override
	public int getSetIndexOfRow(int row) {
		return getSetIndexOfRowsHandler().getResult()[row];
	}

	@Override
	public int getSetSize(int index) {
		return getSetSizeHandler().getResult()[index];
	}

	@Override
	public int getTotalRows() {
		return getTotalRowsHandler().getResult();
	}

	private String getFileName() {
		return getMixedName(getName()) + "TupleSetMap";
	}

	private IntegerResultHandler getTotalRowsHandler() {
		return (IntegerResultHandler) getHandler(GET_TOTAL_ROWS);
	}

	private IntegerSetResultHandler getSetSizeHandler() {
		return (IntegerSetResultHandler) getHandler(GET_SET_SIZE);
	}

	private IntegerSetResultHandler getMapIndexOfRowsHandler() {
		return (IntegerSetResultHandler) getHandler(GET_MAP_INDEX_OF_ROWS);
	}

	private IntegerSetResultHandler getSetIndexOfRowsHandler() {
		return (IntegerSetResultHandler) getHandler(GET_SET_INDEX_OF_ROWS);
	}

}
