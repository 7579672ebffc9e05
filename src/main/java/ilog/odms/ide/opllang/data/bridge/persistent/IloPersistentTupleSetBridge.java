/*
 * Adds tuple-set data to the set bridge: column titles and types, the total column count, per-row
 * values and the schema. Because getFileName is private in each class, the parent constructor
 * first processes the "Set" file with its own two handlers. This constructor then registers four
 * more and processes a second file, whose name is built from the set name plus "TupleSet". One
 * instance therefore reads two files and holds six handlers.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.IntegerResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.MapColumnInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.SchemaResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.TupleSetResultValueHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSetBridge;

public class IloPersistentTupleSetBridge extends IloPersistentSetBridge implements ITupleSetBridge {

	private static final String GET_VALUES = "getValues";
	private static final String GET_TOTAL_COLUMN_NUMBER = "getTotalColumnNumber";
	private static final String GET_COLUMN_INFO = "getColumnInfo";
	private static final String GET_SCHEMA = "getSchema";

	public IloPersistentTupleSetBridge(String name, String path, IPersistentFactory factory) {
		super(name, path, factory);

		// These four handlers are added after the parent's processFile call has already run, so
		// only the processFile call below sees them.
		addDataHandler(GET_COLUMN_INFO, new MapColumnInfoResultHandler());
		addDataHandler(GET_TOTAL_COLUMN_NUMBER, new IntegerResultHandler());
		addDataHandler(GET_VALUES, new TupleSetResultValueHandler());
		addDataHandler(GET_SCHEMA, new SchemaResultHandler());
		
		processFile(getFileName());
	}

	@Override
	public int[] getSortedRows(int column) {
		return null;
	}

	@Override
	public int getTotalColumnNumber() {
		return getTotalColumnNumberHandler().getResult();
	}

	/**
	 * Title and type both come from the same column-info handler, looked up by the same column
	 * index.
	 */
	@Override
	public String getTotalColumnTitle(int column) {
		return getColumnsInfoHandler().getTitle(column);
	}

	@Override
	public IModelElementBridge.Type getTotalColumnType(int column) {
		return getColumnsInfoHandler().getType(column);
	}

	@Override
	public String[] getValues(int row) {
		return getValuesHandler().getValue(row);
	}

	/**
	 * Every column reports as not sortable, whatever index is passed.
	 */
	@Override
	public boolean isTotalColumnSortable(int column) {
		return false;
	}
	@Override
	public SchemaResultHandler.Schema getSchema() {
		return getSchemaHandler().getSchema();
	}

	private String getFileName() {
		return getMixedName(getName()) + "TupleSet";
	}

	private MapColumnInfoResultHandler getColumnsInfoHandler() {
		return (MapColumnInfoResultHandler) getHandler(GET_COLUMN_INFO);
	}

	private IntegerResultHandler getTotalColumnNumberHandler() {
		return (IntegerResultHandler) getHandler(GET_TOTAL_COLUMN_NUMBER);
	}

	private TupleSetResultValueHandler getValuesHandler() {
		return (TupleSetResultValueHandler) getHandler(GET_VALUES);
	}
	
	private SchemaResultHandler getSchemaHandler() {
		return (SchemaResultHandler) getHandler(GET_SCHEMA);
	}

}
