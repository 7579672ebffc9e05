/*
 * Collects every string item in arrival order, duplicates included. getResult copies them into a
 * new array, and isOk is true even when no item arrived.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

import java.util.ArrayList;

public class StringSetResultHandler extends IloNopDataScriptResultHandler {

	@Override
	public boolean isOk() {
		return true;
	}

	@Override
	public void addStringItem(String value) {
		_values.add(value);
	}

	public String[] getResult() {
		return _values.toArray(new String[] {});
	}

	private final ArrayList<String> _values = new ArrayList<String>();
}
