/*
 * Reads a fixed record of nine items describing a model element: six flag strings, two type index
 * ints, then a value string. _count is shared by both callbacks and selects the field; an item of
 * the wrong kind for its position clears the status.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;

public class ModelElementInfoResultHandler extends IloNopDataScriptResultHandler {

	private boolean _status = true;
	private int _count = 0;

	private IModelElementBridge.Type _type = null;
	private IModelElementBridge.Type _leafType = null;
	private boolean _isExpandable = false;
	private boolean _isDecisionExpr = false;
	private boolean _isDecisionVar = false;
	private boolean _isExternalData = false;
	private boolean _isInternalData = false;
	private boolean _isPostProcessing = false;
	private String _value = null;

	@Override
	public boolean isOk() {
		// Exactly nine items are required: e.g. a record missing the final value string leaves
		// _count at 8 and gives false.
		if (_status && (_count == 9)) {
			return true;
		}
		return false;
	}

	@Override	
	public void addIntItem(int value) {
		// The assert runs only when assertions are enabled, before the position check; an
		// out-of-range index at position 6 or 7 otherwise throws from the array lookup.
		assert ((value >= 0) && (value < IModelElementBridge.Type.values().length));

		switch (_count) {
		case 6:
			_type = IModelElementBridge.Type.values()[value];
			break;
		case 7:
			_leafType = IModelElementBridge.Type.values()[value];
			break;
		default:
			_status = false;
			break;
		}

		++_count;
	}

	@Override
	public void addStringItem(String value) {
		switch (_count) {
		case 0:
			// Positions 0 to 5 are flags, each true only for a case-insensitive "true".
			_isDecisionVar = "true".equalsIgnoreCase(value);
			break;
		case 1:
			_isDecisionExpr = "true".equalsIgnoreCase(value);
			break;
		case 2:
			_isPostProcessing = "true".equalsIgnoreCase(value);
			break;
		case 3:
			_isExternalData = "true".equalsIgnoreCase(value);
			break;
		case 4:
			_isInternalData = "true".equalsIgnoreCase(value);
			break;
		case 5:
			_isExpandable = "true".equalsIgnoreCase(value);
			break;
		case 8:
			_value = value;
			break;
		default:
			_status = false;
			break;
		}

		++_count;
	}

	public final IModelElementBridge.Type getType() {
		return _type;
	}

	public final IModelElementBridge.Type getLeafType() {
		return _leafType;
	}

	public final boolean isExpandable() {
		return _isExpandable;
	}

	public final boolean isDecisionExpr() {
		return _isDecisionExpr;
	}

	public final boolean isDecisionVar() {
		return _isDecisionVar;
	}

	public final boolean isExternalData() {
		return _isExternalData;
	}

	public final boolean isInternalData() {
		return _isInternalData;
	}

	public final boolean isPostProcessing() {
		return _isPostProcessing;
	}

	public final String getValue() {
		return _value;
	}
}
