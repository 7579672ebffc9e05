/*
 * Reads a source location as one string followed by four ints: line, end line, column and end
 * column. Every item advances the shared _count, so the ints land at positions 1 to 4 only when
 * one string comes before them; an int at position 0 or after position 4 clears the status.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

public class LocationResultHandler extends IloNopDataScriptResultHandler {

	private boolean _status = true;
	private int _count = 0;

	private int _column;
	private int _endColumn;
	private int _endLine;
	private int _line;
	private String _source = null;

	@Override
	public boolean isOk() {
		return _status;
	}

	@Override
	public void addIntItem(int value) {
		switch (_count) {
		case 1:
			_line = value;
			break;
		case 2:
			_endLine = value;
			break;
		case 3:
			_column = value;
			break;
		case 4:
			_endColumn = value;
			break;
		default:
			_status = false;
			break;
		}

		++_count;
	}

	@Override
	public void addStringItem(String value) {
		// Strings are not checked by position, so a second string replaces the source and still
		// advances _count.
		_source = value.length() == 0 ? "" : value;

		++_count;
	}

	public final int getColumn() {
		return _column;
	}

	public final int getEndColumn() {
		return _endColumn;
	}

	public final int getEndLine() {
		return _endLine;
	}

	public final int getLine() {
		return _line;
	}

	public final String getSource() {
		return _source;
	}
}
