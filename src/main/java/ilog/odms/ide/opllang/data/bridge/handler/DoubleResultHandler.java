/*
 * Parses the whole script result as one double and does not use the data parser.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.ScriptResultHandlerAdapter;

public class DoubleResultHandler extends ScriptResultHandlerAdapter {

	private double _value;
	
	/**
	 * A non-numeric result makes Double.parseDouble throw NumberFormatException rather than return
	 * false.
	 */
	@Override
	public boolean handleScriptResult(String result_p) {

		// Parse the value
		_value = Double.parseDouble(result_p);
		return true;
	}
	
	public double getResult() {
		return _value;
	}
}
