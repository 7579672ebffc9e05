package ilog.odms.ide.opllang.data;

import ilog.odms.ide.opllang.data.parser.IloAbstractSimpleDataHandler;

/**
 * Script result handler that parses the result string into reported callbacks.
 */
public abstract class IloAbstractDataScriptResultHandler extends IloAbstractSimpleDataHandler implements
	IScriptResultHandler {

	@Override
	public boolean handleScriptResult(final String result_p) {
		// The return value of the inherited process call becomes the success flag reported to the
		// caller.
		return process(result_p);
	}

	/**
	 * Exceptions are swallowed, so collected values keep their initial state.
	 */
	@Override
	public void handleScriptException(final Exception e_p) {
		// Exceptions are ignored
	}
}
