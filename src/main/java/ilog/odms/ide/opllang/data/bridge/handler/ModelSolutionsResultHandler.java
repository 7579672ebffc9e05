/*
 * Turns a set of solution tuples into DefaultSolution objects using a state machine held in
 * _nextState. Each tuple carries a type int, an objective flag, either one objective value or a
 * nested set of values, and a pool index, in that order. startTuple resets the state to TYPE and
 * endTuple stores the finished solution. An item that does not fit the current state clears the
 * status that isOk returns.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;
import ilog.odms.ide.opllang.data.bridge.DefaultSolution;
import ilog.odms.ide.opllang.interfaces.ISolutionBridge;

import java.util.ArrayList;

public class ModelSolutionsResultHandler
    extends IloNopDataScriptResultHandler
{
  private enum States
  {
    TYPE, OBJECTIVE, OBJECTIVE_VALUES, POOL_INDEX, END
  }

  private final ArrayList<ISolutionBridge> _solutions = new ArrayList<ISolutionBridge>();
  private DefaultSolution _currentSolution = null;
  private boolean _hasObjective = false;
  private boolean _isInObjectiveValues = false;
  private States _nextState = null;

  private boolean _isOk = true;

  @Override
  public boolean isOk()
  {
    return _isOk;
  }

  @Override
  public void startTuple()
  {
    _currentSolution = new DefaultSolution();
    _nextState = States.TYPE;
    _hasObjective = false;
  }

  @Override
  public void endTuple()
  {
    assert _nextState == States.END;

    _solutions.add(_currentSolution);
    _currentSolution = null;
  }

  @Override
  public void startSet()
  {
    // The first set seen is the outer set of solutions; any set opened once _nextState is set is
    // the nested list of objective values.
    if (_nextState == null)
    {
      _nextState = States.TYPE;
      _isInObjectiveValues = false;
    }
    else
    {
      // Objective values
      _isInObjectiveValues = true;
    }
  }

  @Override
  public void endSet()
  {
    if (_nextState == States.OBJECTIVE_VALUES)
      _nextState = States.POOL_INDEX;

    _isInObjectiveValues = false;
  }

  @Override
  public void addIntItem(int value)
  {
    switch (_nextState)
    {
    case TYPE:
      _currentSolution.setType(value);
      _nextState = States.OBJECTIVE;
      break;
    case OBJECTIVE:
      // An int here instead of a flag string is accepted only for type 0 and means no objective;
      // any other type marks the result as not ok.
      if (_currentSolution.getType() == 0)
      {
        _hasObjective = false;
      }
      else
        _isOk = false;

      _nextState = States.OBJECTIVE_VALUES;
      break;
    case OBJECTIVE_VALUES:
      if (_hasObjective)
        _currentSolution.setObjective(value);

      // A lone value outside a nested set ends the objective part, while inside one endSet moves
      // on to POOL_INDEX. E.g. the tuple (1, "true", {3.5, 2}, 4) records objectives 3.5 and 2.0
      // and pool index 4.
      if (!_isInObjectiveValues)
        _nextState = States.POOL_INDEX;

      break;
    case POOL_INDEX:
      _currentSolution.setPoolIndex(value);
      _nextState = States.END;
      break;
    default:
      _isOk = false;
    }
  }

  @Override
  public void addNumItem(double value)
  {
    if (_nextState == States.OBJECTIVE_VALUES)
    {
      if (_hasObjective)
        _currentSolution.setObjective(value);

      if (!_isInObjectiveValues)
        _nextState = States.POOL_INDEX;
    }
    else
    {
      _isOk = false;
      _nextState = States.END;
    }
  }

  @Override
  public void addStringItem(String value)
  {
    if (_nextState == States.OBJECTIVE)
    {
      _hasObjective = Boolean.parseBoolean(value);
      _nextState = States.OBJECTIVE_VALUES;
    }
    else
    {
      _isOk = false;
      _nextState = States.END;
    }
  }

  public ISolutionBridge[] getResult()
  {
    if (_solutions.size() == 0)
      return new ISolutionBridge[] {};
    else
      return _solutions.toArray(new ISolutionBridge[_solutions.size()]);
  }
}
