/*
 * Keeps the string item received from the data script, and each later item replaces the earlier
 * one. isOk is true only once a non-null string has arrived.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

public class StringResultHandler extends IloNopDataScriptResultHandler {

	@Override
	public void addStringItem(String value) {
		_result = value;
	}

	@Override
	public boolean isOk() {
		if (_result != null) {
			return true;
		} else {
			return false;
		}
	}

	public String getResult() {
		return _result;
	}

	private String _result = null;

}
