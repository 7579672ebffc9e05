package ilog.odms.ide.opllang.interfaces;

/**
 * A map whose values are sets of tuples; each row is one tuple of one map entry's set.
 */
public interface ITupleSetMapBridge extends ITupleMapBridge {

	int getMapIndexOfRow(int row);

	int getSetIndexOfRow(int row);

	int getSetSize(int index);

	int getTotalRows();
}
