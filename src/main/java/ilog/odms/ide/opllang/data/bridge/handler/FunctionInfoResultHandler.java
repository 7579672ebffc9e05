/*
 * Collects one function segment per tuple the parser reports. The first three numeric items of a
 * tuple, int or double, become its start, end and value, and later items in that tuple are
 * ignored. startTuple opens a segment, the item callbacks fill it by position, and endTuple
 * appends it and resets the position, so getValue(row) returns segments in arrival order.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

import java.util.ArrayList;

public class FunctionInfoResultHandler extends IloNopDataScriptResultHandler {

	public class FunctionSegmentInfo {
		private double start;
		private double end;
		private double value;
		
		public final double getStart() {
			return start;
		}
		public final double getEnd() {
			return end;
		}
		public final double getValue() {
			return value;
		}
		public final void setStart(double start) {
			this.start = start;
		}
		public final void setEnd(double end) {
			this.end = end;
		}
		public final void setValue(double value) {
			this.value = value;
		}
	}
	
	private final ArrayList<FunctionSegmentInfo> _functionSegments = new ArrayList<FunctionSegmentInfo>();
	/**
	 * Position of the next numeric item within the current tuple; endTuple resets it to 0.
	 */
	private int _pos = 0;
	private FunctionSegmentInfo _current;

	@Override
	public void startTuple() {
		_current = new FunctionSegmentInfo();
	}

	@Override
	public void endTuple() {
		_functionSegments.add(_current);
		_pos = 0;
		_current = null;
	}

	@Override
	public void addNumItem(double value) {
		// Needs startTuple first, since outside a tuple _current is null. E.g. the tuple (0, 10,
		// 2.5) gives start 0, end 10 and value 2.5, and a fourth item only advances _pos.
		switch (_pos) {
		case 0:
			_current.setStart(value);
			break;
		case 1:
			_current.setEnd(value);
			break;
		case 2:
			_current.setValue(value);
			break;
		default:
			break;
		}
		_pos ++;
	}

	@Override
	public void addIntItem(int value) {
		switch (_pos) {
		case 0:
			_current.setStart(value);
			break;
		case 1:
			_current.setEnd(value);
			break;
		case 2:
			_current.setValue(value);
			break;
		default:
			break;
		}
		_pos ++;
	}

	public FunctionSegmentInfo getValue(int row) {
		return _functionSegments.get(row);
	}
	
	@Override
	public boolean isOk() {
		return true;
	}
}
