/*
 * Keeps the element type given by the last int item, mapped by ordinal onto ElementType; isOk
 * always answers true.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;

public class ModelElementTypeResultHandler extends IloNopDataScriptResultHandler {

	private IModelElementBridge.ElementType _type;

	@Override
	public void addIntItem(int _int_p) {
		assert ((_int_p >= 0) && (_int_p < IModelElementBridge.ElementType.values().length));
		// With assertions disabled, an out-of-range index throws ArrayIndexOutOfBoundsException;
		// getType returns null if no int arrived.
		_type = IModelElementBridge.ElementType.values()[_int_p];
	}

	@Override
	public boolean isOk() {
		return true;
	}

	public IModelElementBridge.ElementType getType() {
		return _type;
	}
}
