/*
 * Keeps the last int item reported; isOk is true only once an int has arrived.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

public class IntegerResultHandler extends IloNopDataScriptResultHandler {

	private Integer _result = null;
	
	
	@Override
	public void addIntItem(int _int_p) {
		_result = _int_p;
	}
	
	@Override
	public boolean isOk() {
		if (_result != null) {
			return true;
		}
		return false;
	}

	/**
	 * Unboxing throws NullPointerException if no int was reported, so check isOk first.
	 */
	public int getResult() {
		return _result;
	}

}
