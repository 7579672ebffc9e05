/*
 * Extends the map bridge with one segmented function per map row. The super constructor reads the
 * map file, then this constructor registers two more handlers and reads a second file, so isOk
 * reflects only this second file.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.FunctionInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.IntegerSetResultHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.data.parser.IloDelegateDataHandler;
import ilog.odms.ide.opllang.interfaces.IFunctionMapBridge;

import java.util.ArrayList;

public class IloPersistentFunctionMapBridge extends IloPersistentMapBridge implements IFunctionMapBridge {

	public IloPersistentFunctionMapBridge(String name, String path, IPersistentFactory factory) {
		super(name, path, factory);

		addDataHandler(GET_FUNCTIONS_NUMBER_OF_SEGMENT, new IntegerSetResultHandler());
		addDataHandler(GET_FUNCTIONS_SEGMENTS, new FunctionSegmentMapResultHandler());

		processFile(getFileName());

	}

	public int getNumberOfSegments(int row) {
		// Each row's segment count is taken from the integer set at position row, in file order.
		return getNumberOfSegmentsHandler().getResult()[row];
	}

	public double getSegmentEnd(int row, int index) {
		// The row selects the function handler filled by that row's set, and the index selects the
		// segment within it.
		return getFunctionsSegmentsHandler().getValue(row).getValue(index).getEnd();
	}

	public double getSegmentStart(int row, int index) {
		return getFunctionsSegmentsHandler().getValue(row).getValue(index).getStart();
	}

	public double getSegmentValue(int row, int index) {
		return getFunctionsSegmentsHandler().getValue(row).getValue(index).getValue();
	}

	// private

	private static final String GET_FUNCTIONS_NUMBER_OF_SEGMENT = "getFunctionsNumberOfSegment";
	private static final String GET_FUNCTIONS_SEGMENTS = "getFunctionsSegments";

	private IntegerSetResultHandler getNumberOfSegmentsHandler() {
		return (IntegerSetResultHandler) getHandler(GET_FUNCTIONS_NUMBER_OF_SEGMENT);
	}

	private FunctionSegmentMapResultHandler getFunctionsSegmentsHandler() {
		return (FunctionSegmentMapResultHandler) getHandler(GET_FUNCTIONS_SEGMENTS);
	}

	private String getFileName() {
		// For a map named "myMap", this reads "myM+apFunctionMap".
		return getMixedName(getName()) + "FunctionMap";
	}

	/**
	 * Splits a sequence of sets into per-row functions. Each startSet creates a new
	 * FunctionInfoResultHandler, makes it the delegate and appends it, so the events up to the
	 * next set fill that handler. Row numbers follow the order of the sets in the file.
	 */
	private static class FunctionSegmentMapResultHandler extends IloDelegateDataHandler {

		@Override
		public void startSet() {
			FunctionInfoResultHandler handler = new FunctionInfoResultHandler();
			setDelegate(handler);
			_map.add(handler);

		}

		@Override
		public boolean isOk() {
			// Reports success whether or not any set was parsed.
			return true;
		}

		public FunctionInfoResultHandler getValue(int row) {
			return _map.get(row);
		}

		ArrayList<FunctionInfoResultHandler> _map = new ArrayList<FunctionInfoResultHandler>();
	}
}
