/*
 * Exposes an indexer's size, columns, titles and row values, read once from a file when the bridge
 * is constructed. The constructor registers four result handlers under method-name keys and then
 * processes the file named from the element name and index. Each getter later fetches its handler
 * by the same key and reads the results stored there. No sorting is offered.
 */
package ilog.odms.ide.opllang.data.bridge.persistent.legacy.factory1;

import ilog.odms.ide.opllang.data.bridge.handler.IndexerInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.MapColumnInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.StringSetResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.TupleSetResultValueHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.IIndexerBridge;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;

public class IloPersistentIndexerBridge extends IloPersistentBridge implements IIndexerBridge {

    /**
     * These keys name the handler for each query; the private getters cast getHandler's result to
     * the type registered under the same key, so a key and its handler type must be changed
     * together.
     */
    private static final String GET_SUMMARY_COLUMN_VALUE = "getSummaryColumnValue";

    private static final String GET_COLUMNS_VALUE = "getColumnsValue";

    private static final String GET_INDEXER_INFO = "getIndexerInfo";

    private static final String GET_INFO = "getInfo";

    private final String _name;

    private final int _index;

    public IloPersistentIndexerBridge(String name, String path, IPersistentFactory factory, int index, int remainingSize) {
        super(path, factory);
        _name = name;
        _index = index;
        addDataHandler(GET_INFO, new IndexerInfoResultHandler());
        addDataHandler(GET_INDEXER_INFO, new MapColumnInfoResultHandler());
        addDataHandler(GET_COLUMNS_VALUE, new TupleSetResultValueHandler());
        addDataHandler(GET_SUMMARY_COLUMN_VALUE, new StringSetResultHandler());
        // Processing comes last, after every handler is registered and _name and _index are set,
        // because getFileName reads those fields.
        processFile(getFileName());
    }

    /**
     * No column can be sorted, and getSortedColumn accordingly returns null.
     */
    public boolean canSortDimensionColumn(int col) {
        return false;
    }

    public String getColumnTitle(int col) {
        return getColumnInfoHandler().getTitle(col);
    }

    public IModelElementBridge.Type getColumnType(int col) {
        return getColumnInfoHandler().getType(col);
    }

    /**
     * row selects one String array from the column values and col indexes into it; a col outside
     * that array throws ArrayIndexOutOfBoundsException.
     */
    public String getColumnValue(int row, int col) {
        return getColumnsValueHandler().getValue(row)[col];
    }

    public int getColumns() {
        return getInfoHandler().getColumns();
    }

    public int getSize() {
        return getInfoHandler().getSize();
    }

    public int[] getSortedColumn(int col) {
        return null;
    }

    public String getSummaryColumnValue(int row) {
        return getSummaryColumnValueHandler().getResult()[row];
    }

    public String getTitle() {
        return getInfoHandler().getTitle();
    }

    public boolean isComplex() {
        return getInfoHandler().isComplex();
    }

    /**
     * For index 2 the name ends in "Indexer2", after the mixed form of _name produced by the base
     * class.
     */
    private String getFileName() {
        return getMixedName(_name) + "Indexer" + _index;
    }

    private IndexerInfoResultHandler getInfoHandler() {
        return (IndexerInfoResultHandler) getHandler(GET_INFO);
    }

    private MapColumnInfoResultHandler getColumnInfoHandler() {
        return (MapColumnInfoResultHandler) getHandler(GET_INDEXER_INFO);
    }

    private TupleSetResultValueHandler getColumnsValueHandler() {
        return (TupleSetResultValueHandler) getHandler(GET_COLUMNS_VALUE);
    }

    private StringSetResultHandler getSummaryColumnValueHandler() {
        return (StringSetResultHandler) getHandler(GET_SUMMARY_COLUMN_VALUE);
    }
}
