/*
 * Holds one solution's type, pool index and list of objective values; the setters fill it and the
 * ISolutionBridge getters read it back. Objectives accumulate: each setObjective or setObjectives
 * call appends to the list rather than replacing it, and either call marks the solution as having
 * an objective.
 */
package ilog.odms.ide.opllang.data.bridge;

import ilog.odms.ide.opllang.interfaces.ISolutionBridge;

import java.util.ArrayList;

/**
 * Simple default implementation of ISolutionBridge as data holder.
 */
public class DefaultSolution implements ISolutionBridge {

	protected int _type;
	protected int _poolIndex;
	protected ArrayList<Double> _objectives;
	protected boolean _hasObjective;

	public DefaultSolution() {
		// The type defaults to 0 when none is given.
		this(0);
	}

	public DefaultSolution(int type) {
		_type = type;
		_hasObjective = false;
		_objectives = new ArrayList<Double>();
	}

	public void setType(int type) {
		_type = type;
	}

	public void setObjective(double objective) {
		_objectives.add(objective);
		_hasObjective = true;
	}

	public void setObjectives(double[] objectives) {
		for (double o : objectives) {
			_objectives.add(o);
		}
		_hasObjective = true;
	}

	public void setPoolIndex(int index) {
		_poolIndex = index;
	}

	@Override
	public double getObjective() {
		// Returns the first recorded objective; with none recorded, ArrayList.get(0) throws
		// IndexOutOfBoundsException, so check hasObjective first.
		return _objectives.get(0);
	}

	public double[] getObjectives() {
		double[] result = new double[_objectives.size()];
		for (int i = 0; i < _objectives.size(); i++) {
			result[i] = _objectives.get(i);
		}
		return result;
	}

	@Override
	public int getPoolIndex() {
		return _poolIndex;
	}

	@Override
	public int getType() {
		return _type;
	}

	@Override
	public boolean hasObjective() {
		return _hasObjective;
	}

}
