/*
 * Keeps the truth value of the last string item the parser reports, and isOk always answers true.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

public class BooleanResultHandler extends IloNopDataScriptResultHandler {

	private boolean _isTrue = false;
	
	/**
	 * Boolean.parseBoolean gives true only for a case-insensitive "true"; any other text gives
	 * false.
	 */
	@Override
	public void addStringItem(String _string_p) {
		// Expect the string to be "true" or "false"
		_isTrue = Boolean.parseBoolean(_string_p);
	}

	@Override
	public boolean isOk() {
		return true;
	}
	
	public boolean isTrue() {
		return _isTrue;
	}
}
