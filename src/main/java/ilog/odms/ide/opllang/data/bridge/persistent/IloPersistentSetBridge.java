/*
 * Gives read access to a set's size and the text of its members, taken from a data file whose name
 * is built from the set name plus "Set". The constructor registers the size and text handlers and
 * then processes the file. Subclasses reuse the name through getName to build their own file
 * names.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.IntegerResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.StringSetResultHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.ISetBridge;

public class IloPersistentSetBridge extends IloPersistentBridge implements ISetBridge {

	private static final String GET_TEXT_VALUE = "getTextValue";
	private static final String GET_SIZE = "getSize";
	private final String _name;

	public IloPersistentSetBridge(String name, String path, IPersistentFactory factory) {
		super(path, factory);
		_name = name;

		addDataHandler(GET_SIZE, new IntegerResultHandler());
		addDataHandler(GET_TEXT_VALUE, new StringSetResultHandler());

		processFile(getFileName());
	}

	@Override
	public int getSize() {
		return getSizeHandler().getResult();
	}

	@Override
	public String getTextValue(int index) {
		// Indexes straight into the handler's string array, so an index outside it throws
		// ArrayIndexOutOfBoundsException. The count from getSize comes from a separate handler and
		// is not checked against this array.
		return getTextValueHandler().getResult()[index];
	}

	private String getFileName() {
		return getMixedName(getName()) + "Set";
	}

	private IntegerResultHandler getSizeHandler() {
		return (IntegerResultHandler) getHandler(GET_SIZE);
	}

	private StringSetResultHandler getTextValueHandler() {
		return (StringSetResultHandler) getHandler(GET_TEXT_VALUE);
	}

	protected String getName() {
		return _name;
	}
}
