/*
 * Holds a source range and reports its source file relative to a fixed path.
 */
package ilog.odms.ide.opllang.data.bridge.persistent.legacy.factory1;

import ilog.odms.ide.opllang.interfaces.ILocationBridge;

import java.io.File;

public class IloPersistentLocationBridge implements ILocationBridge {

    private final String _path;

    private int _column;

    private int _endColumn;

    private int _endLine;

    private int _line;

    private String _source = null;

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

    /**
     * Keeps only the last name element of the stored source and joins it to _path with "/", so
     * "src/a.mod" under "out" gives "out/a.mod". setSource must be called first: while _source is
     * still null, new File throws NullPointerException.
     */
    public String getSource() {
        File f = new File(_source);
        return _path + "/" + f.getName();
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
}
