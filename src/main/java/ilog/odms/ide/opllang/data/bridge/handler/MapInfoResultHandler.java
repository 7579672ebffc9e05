/*
 * Reads three items in order: the dimension count and total size as ints, then a set flag as a
 * string matched case-insensitively against "true". _count spans both callbacks, so an int after
 * position 1, a string anywhere but position 2, or any extra item clears the status.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

public class MapInfoResultHandler extends IloNopDataScriptResultHandler
{
  private boolean _status = true;
  private int _count = 0;
  private int _dimensions;
  private int _totalSize;
  private boolean _isSet = false;

  @Override
  public boolean isOk()
  {
    return _status;
  }

  @Override
  public void addIntItem(int value)
  {
    switch (_count)
    {
    case 0:
      _dimensions = value;
      break;
    case 1:
      _totalSize = value;
      break;
    default:
      _status = false;
      break;
    }

    ++_count;
  }

  @Override
  public void addStringItem(String value)
  {
    switch (_count)
    {
    case 2:
      _isSet = "true".equalsIgnoreCase(value);
      break;
    default:
      _status = false;
      break;
    }

    ++_count;
  }

  public final int getDimensions()
  {
    return _dimensions;
  }

  public final int getTotalSize()
  {
    return _totalSize;
  }

  public final boolean isSet()
  {
    return _isSet;
  }
}
