/*
 * Extends the map bridge with a schema and a min/max scan over rows. After the parent constructor
 * runs, it registers the schema handler and processes a second file, whose name is built from the
 * map name plus "TupleMap".
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.SchemaResultHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.ITupleMapBridge;

public class IloPersistentTupleMapBridge extends IloPersistentMapBridge implements ITupleMapBridge {

	private static final String GET_SCHEMA = "getSchema";

	public IloPersistentTupleMapBridge(String name, String path, IPersistentFactory factory) {
		super(name, path, factory);

		addDataHandler(GET_SCHEMA, new SchemaResultHandler());

		processFile(getFileName());
	}

	private String getFileName() {
		return getMixedName(getName()) + "TupleMap";
	}

	@Override
	public SchemaResultHandler.Schema getSchema() {
		return getSchemaHandler().getSchema();
	}

	private SchemaResultHandler getSchemaHandler() {
		return (SchemaResultHandler) getHandler(GET_SCHEMA);
	}

	/**
	 * Scans rows from start (inclusive) to end (exclusive), parsing minCol for the minimum and
	 * maxCol for the maximum. For example, rows whose (minCol, maxCol) texts are (5, 8) and (3,
	 * 12) give Pair(3, 12). An empty range returns Pair(Integer.MAX_VALUE, Integer.MIN_VALUE), and
	 * non-numeric text throws NumberFormatException.
	 */
	@Override
	public Pair getMinMaxValueInRange(int minCol, int maxCol, int start, int end) {
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		for (int i = start; i < end; i++) {
			String[] line = getValues(i);
			int tmp = Integer.parseInt(line[minCol]);
			if (tmp < min) {
				min = tmp;
			}
			tmp = Integer.parseInt(line[maxCol]);
			if (tmp > max) {
				max = tmp;
			}
		}
		return new ITupleMapBridge.Pair(min, max);
	}
	

}
