/*
 * Holds a source range (start and end line and column) set through the setters, and reports the
 * source file as relative to the bridge's project folder.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.interfaces.ILocationBridge;

import java.io.File;

public class IloPersistentLocationBridge implements ILocationBridge {

	public IloPersistentLocationBridge(String path) {
		_path = path;

	}

	public int getColumn() {
		return _column;
	}

	public int getEndColumn() {
		return _endColumn;
	}

	public int getEndLine() {
		return _endLine;
	}

	public int getLine() {
		return _line;
	}

	public String getSource() {
		// Only the last element of the stored source path is kept. With path "/data" and source
		// "a/b/model.mod", this returns "/data/+project/model.mod". setSource must have received a
		// non-null value first, because new File(null) throws NullPointerException.
		File f = new File(_source);
		return _path + "/+project/" + f.getName();
	}

	public final void setColumn(int column) {
		_column = column;
	}

	public final void setEndColumn(int endColumn) {
		_endColumn = endColumn;
	}

	public final void setEndLine(int endLine) {
		_endLine = endLine;
	}

	public final void setLine(int line) {
		_line = line;
	}

	public final void setSource(String source) {
		_source = source;
	}

	private final String _path;
	private int _column;
	private int _endColumn;
	private int _endLine;
	private int _line;
	private String _source = null;
}
