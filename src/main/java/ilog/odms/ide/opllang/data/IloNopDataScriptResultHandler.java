package ilog.odms.ide.opllang.data;

/**
 * Script result handler that ignores all values reported by the parser
 */
public class IloNopDataScriptResultHandler extends IloAbstractDataScriptResultHandler {
	/**
	 * Every parser callback below does nothing, so a subclass overrides only the events it reads
	 * and the rest are dropped.
	 */
	public IloNopDataScriptResultHandler() {
		super();
	}

	// - Nop overrides
	@Override
	public void addIntItem(int _int_p) {
		// Nop
	}

	@Override
	public void addNumItem(double _num_p) {
		// Nop
	}

	@Override
	public void addStringItem(String _string_p) {
		// Nop
	}

	@Override
	public void endArray() {
		// Nop
	}

	@Override
	public void endElement() {
		// Nop
	}

	@Override
	public void endIndexedArray() {
		// Nop
	}

	@Override
	public void endItemIndexTuple() {
		// Nop
	}

	@Override
	public void endNamedTuple() {
		// Nop
	}

	@Override
	public void endSet() {
		// Nop
	}

	@Override
	public void endTuple() {
		// Nop
	}

	/**
	 * Reports failure by default, so a subclass must also override isOk to be treated as
	 * successful.
	 */
	@Override
	public boolean isOk() {
		return false;
	}

	@Override
	public void setItemIntIndex(int _index_p) {
		// Nop
	}

	@Override
	public void setItemName(String _nameValue_p) {
		// Nop
	}

	@Override
	public void setItemNumIndex(double _index_p) {
		// Nop
	}

	@Override
	public void setItemStringIndex(String index_p) {
		// Nop
	}

	@Override
	public void startArray() {
		// Nop
	}

	@Override
	public void startElement(String elementName_p) {
		// Nop
	}

	@Override
	public void startIndexedArray() {
		// Nop
	}

	@Override
	public void startItemIndexTuple() {
		// Nop
	}

	@Override
	public void startNamedTuple() {
		// Nop
	}

	@Override
	public void startSet() {
		// Nop
	}

	@Override
	public void startTuple() {
		// Nop
	}
}
