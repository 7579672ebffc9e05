package ilog.odms.ide.opllang.data;

/**
 * Adapter for script result callbacks.
 */
public class ScriptResultHandlerAdapter implements IScriptResultHandler
{
  /**
   * Returns false, so a subclass must override this to report a handled result.
   */
  @Override
  public boolean handleScriptResult(String result_p)
  {
    // Adapter, no handling of the result
    return false;
  }

  @Override
  public void handleScriptException(Exception e_p)
  {
    // Adapter, no handling of the exception
  }
}
