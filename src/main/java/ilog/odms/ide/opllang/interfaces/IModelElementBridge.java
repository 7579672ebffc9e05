package ilog.odms.ide.opllang.interfaces;

/**
 * One named element of a model, with the views its type asks for.
 */
public interface IModelElementBridge {

	/**
	 * The data files give a type by its ordinal, so the order of the constants is part of the file
	 * format.
	 */
	enum Type {
		INT, FLOAT, STRING, TUPLE, SET, MAP, FUNCTION
	}

	/**
	 * The data files give an element type by its ordinal, so the order of the constants is part of
	 * the file format.
	 */
	enum ElementType {
		INT, FLOAT, STRING, TUPLE, SET, MAP, MAP_TUPLE, MAP_SET_TUPLE, MAP_INTERVAL, MAP_SEQUENCE, MAP_CUMUL_FUNCTION, MAP_STATE_FUNCTION
	}

	IFunctionBridge asFunction();

	IMapBridge asMap();

	ISetBridge asSet();

	ITupleSetBridge asTupleSet();

	ITupleBridge asTuple();

	Type getLeafType();

	ILocationBridge getLocation();

	String getName();

	Type getType();

	String getValue();

	boolean isDecisionExpression();

	boolean isDecisionVariable();

	boolean isExpandable();

	boolean isExternalData();

	boolean isInternalData();

	boolean isPostProcessing();
}
