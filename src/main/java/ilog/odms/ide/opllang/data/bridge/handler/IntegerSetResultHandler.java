/*
 * Collects every int item in the order reported, across any set or tuple boundaries, keeping
 * duplicates, and returns them as a primitive array.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

import java.util.ArrayList;

public class IntegerSetResultHandler extends IloNopDataScriptResultHandler {

	@Override
	public boolean isOk() {
		return true;
	}

	private final ArrayList<Integer> _values = new ArrayList<Integer>();

	@Override
	public void addIntItem(int _int_p) {
		_values.add(_int_p);
	}
	
	/**
	 * Builds a new array on each call; it is empty when no ints were reported.
	 */
	public int[] getResult() {
		int[] result = new int[_values.size()];
		for (int i = 0; i < _values.size(); i++) {
			result[i] = _values.get(i);
		}
		return result;
	}
}
