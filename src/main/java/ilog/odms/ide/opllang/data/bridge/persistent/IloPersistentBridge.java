/*
 * Base for bridges that load results from data files under a directory. Subclasses register one
 * handler per element name, then call processFile, which reads the file through the file reader
 * and hands the text to a DataFileHandler that dispatches each element to its handler. Afterwards
 * subclasses read the results back from the handlers by the same names.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.data.parser.ISimpleDataHandler;

import java.io.IOException;

public abstract class IloPersistentBridge {

	public IloPersistentBridge(String path, IPersistentFactory factory) {
		this(path, factory, factory.getFileReader());
	}

	public IloPersistentBridge(String path, IloPersistentFileReader fileReader) {
		this(path, null, fileReader);
	}

	/**
	 * Built from a path and a reader alone, the bridge has a null factory, so getFactory returns
	 * null.
	 */
	private IloPersistentBridge(String path, IPersistentFactory factory, IloPersistentFileReader fileReader) {
		_path = path;
		_dataFileHandler = new DataFileHandler();
		_factory = factory;
		_fileReader = fileReader;
	}

	protected IPersistentFactory getFactory() {
		return _factory;
	}

	protected void addDataHandler(String key, ISimpleDataHandler handler) {
		_dataFileHandler.addDataHandler(key, handler);
	}

	protected ISimpleDataHandler getHandler(String name) {
		return _dataFileHandler.getHandler(name);
	}

	protected boolean processFile(String fileName) {
		// Reset first, so a missing file or a failed read reports false instead of the result of
		// an earlier file.
		_isOk = false;
		try {
			// The file name is joined to the directory with "/". Null content and an IOException
			// both leave _isOk false.
			String content = _fileReader.readFile(_path + "/" + fileName);
			if (content != null) {
				_isOk = _dataFileHandler.process(content);
			}
		} catch (IOException e) {
		}
		return _isOk;
	}

	protected String getPath() {
		return _path;
	}

	public boolean isOk() {
		return _isOk;
	}

	/*
	 * Returns the mixed up name associated to <code>name</code>: a "+" is
	 * inserted after each upper case character.
	 * 
	 * @ilog.odmsignore
	 */
	protected String getMixedName(String name) {
		// For example, "myMap" becomes "myM+ap" and "costRate" becomes "costR+ate".
		StringBuffer f = new StringBuffer();
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			f.append(c);
			if (Character.isUpperCase(c)) {
				f.append("+");
			}
		}
		return f.toString();
	}

	private final DataFileHandler _dataFileHandler;
	private final String _path;
	private boolean _isOk;
	private final IPersistentFactory _factory;
	private final IloPersistentFileReader _fileReader;

}
