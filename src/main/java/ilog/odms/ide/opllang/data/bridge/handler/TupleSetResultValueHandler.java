/*
 * Builds rows of strings: startTuple empties the line buffer, string items append to it, and
 * endTuple stores a copy as an array.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

import java.util.ArrayList;

public class TupleSetResultValueHandler extends IloNopDataScriptResultHandler {

	public void addStringItem(String value) {
		_line.add(value);

	}

	public void startTuple() {
		_line.clear();
	}

	public void endTuple() {
		// The row is copied into a new array, so clearing _line for the next tuple leaves it
		// intact.
		_tupleSetValues.add(_line.toArray(new String[] {}));
	}

	/**
	 * Rows are numbered in endTuple order, and an index outside that range throws
	 * IndexOutOfBoundsException.
	 */
	public String[] getValue(int row) {
		return _tupleSetValues.get(row);
	}

	private final ArrayList<String[]> _tupleSetValues = new ArrayList<String[]>();
	private final ArrayList<String> _line = new ArrayList<String>();

}
