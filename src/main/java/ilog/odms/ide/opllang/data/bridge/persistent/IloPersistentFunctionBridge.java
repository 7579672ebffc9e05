/*
 * Exposes a function stored as segments, each with a start, an end and a value. The constructor
 * registers an integer handler for the segment count and a function-info handler for the segments,
 * then reads the file once, so the getters only read results that are already parsed.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.FunctionInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.IntegerResultHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.IFunctionBridge;

public class IloPersistentFunctionBridge extends IloPersistentBridge implements IFunctionBridge {

	public IloPersistentFunctionBridge(String name, String path, IPersistentFactory factory) {
		super(path, factory);
		_name = name;

		// Keys must equal the element names in the file, because DataFileHandler dispatches by
		// name.
		addDataHandler(GET_NUMBER_OF_SEGMENTS, new IntegerResultHandler());
		addDataHandler(GET_FUNCTION_SEGMENTS, new FunctionInfoResultHandler());

		// Handlers have to be registered before this call, or their elements are discarded.
		processFile(getFileName());

	}

	public int getNumberOfSegments() {
		return getNumberOfSegmentsHandler().getResult();
	}

	public double getSegmentEnd(int index) {
		// The segment index is looked up in the parsed function info.
		return getFunctionSegmentsHandler().getValue(index).getEnd();
	}

	public double getSegmentStart(int index) {
		return getFunctionSegmentsHandler().getValue(index).getStart();
	}

	public double getSegmentValue(int index) {
		return getFunctionSegmentsHandler().getValue(index).getValue();
	}

	// private

	private static final String GET_NUMBER_OF_SEGMENTS = "getNumberOfSegments";
	private static final String GET_FUNCTION_SEGMENTS = "getFunctionSegments";

	private final String _name;

	private IntegerResultHandler getNumberOfSegmentsHandler() {
		return (IntegerResultHandler) getHandler(GET_NUMBER_OF_SEGMENTS);
	}

	private FunctionInfoResultHandler getFunctionSegmentsHandler() {
		return (FunctionInfoResultHandler) getHandler(GET_FUNCTION_SEGMENTS);
	}

	private String getFileName() {
		// For a function named "myCost", the file read is "<path>/myC+ostFunction".
		return getMixedName(_name) + "Function";
	}
}
