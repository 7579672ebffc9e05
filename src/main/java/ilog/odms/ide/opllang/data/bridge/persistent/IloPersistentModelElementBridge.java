/*
 * Describes one named model element from its own data file, whose name is built from the element
 * name plus "Elt", and hands out typed views of that element through the factory. The constructor
 * registers four handlers and processes the file. Type, value, flags and location are answered
 * from those handlers. The map, set, tuple-set, tuple and location views are created on first
 * request and cached, while asFunction goes to the factory on every call.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.LocationResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.ModelElementInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.ModelElementTypeResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.StringResultHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.IFunctionBridge;
import ilog.odms.ide.opllang.interfaces.ILocationBridge;
import ilog.odms.ide.opllang.interfaces.IMapBridge;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;
import ilog.odms.ide.opllang.interfaces.ISetBridge;
import ilog.odms.ide.opllang.interfaces.ITupleBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSetBridge;

public class IloPersistentModelElementBridge extends IloPersistentBridge implements IModelElementBridge {

	private static final String GET_LOCATION_INFOS = "getLocationInfos";
	private static final String THIS_OPL_MODEL_GET_ELEMENT_TYPE = "thisOplModel_getElementType";
	private static final String THIS_OPL_MODEL_GET_VALUE = "thisOplModel_getValue";
	private static final String THIS_OPL_MODEL_GET_ELEMENT_INFOS = "thisOplModel_getElementInfos";
	
	/**
	 * Element name. It is the key passed to every factory call and the base of the data file name.
	 */
	protected String _name;
	protected IMapBridge _map;
	protected ISetBridge _set;
	protected ITupleSetBridge _tupleSet;
	protected ILocationBridge _location;
	private ITupleBridge _tuple;

	public IloPersistentModelElementBridge(String name, String path, IPersistentFactory factory) {
		super(path, factory);
		_name = name;

		addDataHandler(THIS_OPL_MODEL_GET_ELEMENT_INFOS, new ModelElementInfoResultHandler());
		addDataHandler(THIS_OPL_MODEL_GET_VALUE, new StringResultHandler());
		addDataHandler(THIS_OPL_MODEL_GET_ELEMENT_TYPE, new ModelElementTypeResultHandler());
		addDataHandler(GET_LOCATION_INFOS, new LocationResultHandler());

		processFile(getFileName());
	}

	private String getFileName() {
		return getMixedName(_name) + "Elt";
	}

	@Override
	public IFunctionBridge asFunction() {
		// Not cached, unlike the other views: each call asks the factory again.
		return getFactory().createFunction(_name);
	}

	@Override
	public IMapBridge asMap() {
		if (_map == null) {
			// The element type picks the map kind only once, because the result is cached in _map.
			// For example, MAP_SEQUENCE gives a tuple-set map, MAP_INTERVAL a tuple map and
			// MAP_STATE_FUNCTION a function map. Any other type, null included, falls through to a
			// plain map.
			ElementType type = getElementType();
			if (type == IModelElementBridge.ElementType.MAP_SET_TUPLE || type == IModelElementBridge.ElementType.MAP_SEQUENCE) {
				_map = getFactory().createTupleSetMap(_name);
			} else if (type == IModelElementBridge.ElementType.MAP_INTERVAL || type == IModelElementBridge.ElementType.MAP_TUPLE) {
				_map = getFactory().createTupleMap(_name);
			} else if (type == IModelElementBridge.ElementType.MAP_CUMUL_FUNCTION || type == IModelElementBridge.ElementType.MAP_STATE_FUNCTION) { 
				_map = getFactory().createFunctionMap(_name);
			} else {
				_map = getFactory().createMap(_name);
			}
		}
		return _map;
	}

	private ElementType getElementType() {
		return getElementTypeHandler().getType();
	}

	@Override
	public ISetBridge asSet() {
		// No element-type check is made here or in asTupleSet and asTuple; the view is created for
		// whatever the element is.
		if (_set == null) {
			_set = getFactory().createSet(_name);
		}
		return _set;
	}

	@Override
	public ITupleSetBridge asTupleSet() {
		if (_tupleSet == null) {
			_tupleSet = getFactory().createTupleSet(_name);
		}
		return _tupleSet;
	}

	@Override
	public ITupleBridge asTuple() {
		if (_tuple == null) {
			_tuple = getFactory().createTuple(_name);
		}
		return _tuple;
	}
	
	@Override
	public Type getLeafType() {
		return getElementInfoHandler().getLeafType();
	}

	@Override
	public ILocationBridge getLocation() {
		if (_location == null) {
			// The handler is queried once per argument, in the order column, end column, line, end
			// line, source. The location is then cached, so later calls skip the handler.
			_location = getFactory().createLocation(getLocationHandler().getColumn(),
					getLocationHandler().getEndColumn(), getLocationHandler().getLine(), getLocationHandler().getEndLine(),
					getLocationHandler().getSource());
		}

		return _location;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public Type getType() {
		return getElementInfoHandler().getType();
	}

	@Override
	public String getValue() {
		// The value is the single string held by the value handler, not a structured value.
		return getValueHandler().getResult();
	}

	@Override
	public boolean isDecisionExpression() {
		return getElementInfoHandler().isDecisionExpr();
	}

	@Override
	public boolean isDecisionVariable() {
		return getElementInfoHandler().isDecisionVar();
	}

	@Override
	public boolean isExpandable() {
		// Always false for this bridge, whatever the element's type.
		return false;
	}

	@Override
	public boolean isExternalData() {
		return getElementInfoHandler().isExternalData();
	}

	@Override
	public boolean isInternalData() {
		return getElementInfoHandler().isInternalData();
	}

	@Override
	public boolean isPostProcessing() {
		return getElementInfoHandler().isPostProcessing();
	}

	/**
	 * The four accessors below cast the registered handlers back to the concrete types added in
	 * the constructor. Each key and its handler type must stay paired there, or the cast fails
	 * with ClassCastException.
	 */
	private ModelElementInfoResultHandler getElementInfoHandler() {
		return (ModelElementInfoResultHandler) getHandler(THIS_OPL_MODEL_GET_ELEMENT_INFOS);
	}

	private StringResultHandler getValueHandler() {
		return (StringResultHandler) getHandler(THIS_OPL_MODEL_GET_VALUE);
	}

	private ModelElementTypeResultHandler getElementTypeHandler() {
		return (ModelElementTypeResultHandler) getHandler(THIS_OPL_MODEL_GET_ELEMENT_TYPE);
	}

	private LocationResultHandler getLocationHandler() {
		return (LocationResultHandler) getHandler(GET_LOCATION_INFOS);
	}

}
