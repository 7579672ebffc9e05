/*
 * Reads up to five flag strings in order into isCplex, isMip, isSolutionAvailable, isOk and
 * hasMain; further strings are counted but ignored. The isOk() method always returns true whatever
 * the isOk field holds, which is read through getIsOk instead.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;

public class ModelInfoResultHandler extends IloNopDataScriptResultHandler {
	private boolean isCplex; 
	private boolean isMip;
	private boolean isSolutionAvailable;
	private boolean isOk;
	private boolean hasMain;
	
	private int _count = 0;
	
	@Override
	public void addStringItem(String _string_p) {
		switch (_count) {
		case 0:
			// Boolean.parseBoolean gives true only for a case-insensitive "true"; any other text,
			// including null, gives false.
			isCplex = Boolean.parseBoolean(_string_p);
			break;
		case 1:
			isMip = Boolean.parseBoolean(_string_p);
			break;
		case 2:
			isSolutionAvailable = Boolean.parseBoolean(_string_p);
			break;
		case 3:
			isOk = Boolean.parseBoolean(_string_p);
			break;
		case 4:
			hasMain = Boolean.parseBoolean(_string_p);
			break;
		default: 
			break;
		}
		_count ++;
	}

	@Override
	public boolean isOk() {
		return true;
	}

	public final boolean getIsCplex() {
		return isCplex;
	}

	public final boolean getIsMip() {
		return isMip;
	}

	public final boolean getIsSolutionAvailable() {
		return isSolutionAvailable;
	}

	public final boolean getHasMain() {
		return hasMain;
	}

	public final boolean getIsOk() {
		return isOk;
	}
}
