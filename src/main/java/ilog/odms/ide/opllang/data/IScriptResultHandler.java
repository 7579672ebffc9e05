package ilog.odms.ide.opllang.data;

/**
 * Receives the outcome of a script run: either its result text or the exception raised.
 */
public interface IScriptResultHandler {
	/**
	 * Handle the script result
	 * 
	 * @param result_p
	 * @return true if success, false otherwise
	 */
	boolean handleScriptResult(String result_p);

	/**
	 * Handle an exception raised while running the script
	 * 
	 * @param e_p
	 */
	void handleScriptException(Exception e_p);
}
