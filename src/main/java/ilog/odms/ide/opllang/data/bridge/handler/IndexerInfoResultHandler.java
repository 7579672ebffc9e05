/*
 * Reads a fixed sequence of four items: the column count and size as ints, then a title string and
 * a complex flag string. _count tracks the position across both callbacks, so an item of the wrong
 * kind at a position, or any item after the fourth, clears the status that isOk reports.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

public class IndexerInfoResultHandler extends IloNopDataScriptResultHandler
{
  private boolean _status = true;
  private int _count = 0;
  private int _columns;
  private int _size;
  private String _title;
  private boolean _isComplex = false;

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
      _columns = value;
      break;
    case 1:
      _size = value;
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
      _title = value;
      break;
    case 3:
      // Case-insensitive match; any other text counts as false.
      _isComplex = "true".equalsIgnoreCase(value);
      break;
    default:
      _status = false;
      break;
    }

    ++_count;
  }

  public final int getColumns()
  {
    return _columns;
  }

  public final int getSize()
  {
    return _size;
  }

  public final String getTitle()
  {
    return _title;
  }

  public final boolean isComplex()
  {
    return _isComplex;
  }
}
