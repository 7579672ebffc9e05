/*
 * Reads a tuple's schema from a data file whose name is built from the tuple name plus "Tuple".
 * The schema handler is registered before the file is processed, and getSchema returns what that
 * handler holds.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.SchemaResultHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.ITupleBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSchemaBridge;

public class IloPersistentTupleBridge extends IloPersistentBridge implements ITupleBridge {

	private static final String GET_SCHEMA = "getSchema";
	private final String _name;

	public IloPersistentTupleBridge(String name, String path, IPersistentFactory factory) {
		super(path, factory);
		_name = name;

		addDataHandler(GET_SCHEMA, new SchemaResultHandler());
		processFile(getFileName());
	}

	private String getFileName() {
		return getMixedName(getName()) + "Tuple";
	}

	@Override
	public ITupleSchemaBridge getSchema() {
		return getSchemaHandler().getSchema();
	}

	private SchemaResultHandler getSchemaHandler() {
		return (SchemaResultHandler) getHandler(GET_SCHEMA);
	}

	/**
	 * Returns the name fixed in the constructor, which is also used to build the file name.
	 */
	protected String getName() {
		return _name;
	}
}
