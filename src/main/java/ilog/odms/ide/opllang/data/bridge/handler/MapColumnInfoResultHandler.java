/*
 * Builds per-column metadata from a list of tuples, one tuple per column, each holding a sortable
 * flag string, a type index int and a title string in that order. startTuple creates a
 * ColumnInfos, the item callbacks fill it by position through _count, and endTuple appends it and
 * resets _count. An item at an unexpected position clears the status, and the getters look columns
 * up by index in arrival order.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;

import java.util.ArrayList;

public class MapColumnInfoResultHandler extends IloNopDataScriptResultHandler {
	private class ColumnInfos {
		private boolean _canSort = false;
		private IModelElementBridge.Type _type = null; // The type of the column
		private String _title = null;

		public final boolean canSort() {
			return _canSort;
		}

		public final IModelElementBridge.Type getType() {
			return _type;
		}

		public final String getTitle() {
			return _title;
		}

		public final void setCanSort(boolean canSort) {
			_canSort = canSort;
		}

		public final void setType(IModelElementBridge.Type type) {
			_type = type;
		}

		public final void setTitle(String title) {
			_title = title;
		}
	}

	private final ArrayList<ColumnInfos> _values = new ArrayList<ColumnInfos>();
	private ColumnInfos _currentCol = null;

	private boolean _status = true;
	private int _count = 0;

	@Override
	public boolean isOk() {
		return _status;
	}

	@Override
	public void startTuple() {
		_currentCol = new ColumnInfos();
	}

	@Override
	public void endTuple() {
		_values.add(_currentCol);
		_currentCol = null;
		_count = 0; // Reset the count of found values in the current column
	}

	@Override
	public void addIntItem(int value) {
		// The assert runs only when assertions are enabled; otherwise an out-of-range value at
		// position 1 makes the array lookup throw ArrayIndexOutOfBoundsException.
		assert ((value >= 0) && (value < IModelElementBridge.Type.values().length));

		switch (_count) {
		case 1:
			// Maps the int to the Type constant with that ordinal, so 0 is the first declared
			// constant.
			_currentCol.setType(IModelElementBridge.Type.values()[value]);
			break;
		default:
			_status = false;
			break;
		}

		++_count;
	}

	@Override
	public void addStringItem(String value) {
		switch (_count) {
		case 0:
			// Case-insensitive match; any other text means the column cannot be sorted.
			_currentCol.setCanSort("true".equalsIgnoreCase(value));
			break;
		case 2:
			_currentCol.setTitle(value);
			break;
		default:
			_status = false;
			break;
		}

		++_count;
	}

	public final boolean canSort(int col) {
		return _values.get(col).canSort();
	}

	public final IModelElementBridge.Type getType(int col) {
		return _values.get(col).getType();
	}

	public final String getTitle(int col) {
		return _values.get(col).getTitle();
	}
}
