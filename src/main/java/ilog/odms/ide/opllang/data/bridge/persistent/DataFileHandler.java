/*
 * Routes parsed data events by element name. Each element switches the delegate to the handler
 * registered under that name, so the events that follow reach only that handler.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.parser.ISimpleDataHandler;
import ilog.odms.ide.opllang.data.parser.IloDelegateDataHandler;
import ilog.odms.ide.opllang.data.parser.IloNopSimpleDataHandler;

import java.util.HashMap;

class DataFileHandler extends IloDelegateDataHandler {

	public void addDataHandler(String key, ISimpleDataHandler handler) {
		// Registering a key again replaces the earlier handler.
		_delegates.put(key, handler);

	}

	public void startElement(String name) {
		// disable all event for unknown function
		if (_delegates.containsKey(name)) {
			setDelegate(_delegates.get(name));
		} else {
			// A fresh no-op handler swallows the events of an unregistered element, so they do not
			// go to the handler of the previous element.
			setDelegate(new IloNopSimpleDataHandler());
		}

	}

	public ISimpleDataHandler getHandler(String name) {
		return _delegates.get(name);
	}

	private final HashMap<String, ISimpleDataHandler> _delegates = new HashMap<String, ISimpleDataHandler>();

}
