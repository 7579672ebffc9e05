/*
 * Builds a nested description of tuple field types from data-script events. Each startTuple opens
 * a new Schema and pushes the enclosing one on a stack. Each int item adds one field to the open
 * Schema, and endTuple adds the finished Schema to its parent as a TUPLE field. For example, the
 * events startTuple, int a, startTuple, int b, endTuple, endTuple leave a root with fields [a,
 * TUPLE(b)], and getSchema returns that root.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import ilog.odms.ide.opllang.data.IloNopDataScriptResultHandler;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSchemaBridge;

import java.util.ArrayList;
import java.util.Stack;

public class SchemaResultHandler extends IloNopDataScriptResultHandler {

	/**
	 * Holds the ordered fields of one tuple, where a field index is its position in the order of
	 * the add calls.
	 */
	public static class Schema implements ITupleSchemaBridge {

		private class Element {

			public Element(IModelElementBridge.ElementType type) {
				_type = type;

			}

			public Element(Schema schema) {
				_type = IModelElementBridge.ElementType.TUPLE;
				_schema = schema;
			}

			public IModelElementBridge.ElementType getType() {
				return _type;
			}

			public Schema getSchema() {
				return _schema;
			}

			IModelElementBridge.ElementType _type = null;
			Schema _schema = null;

		};

		public void add(IModelElementBridge.ElementType type) {
			_elements.add(new Element(type));
		}

		public void add(Schema schema) {
			_elements.add(new Element(schema));
		}

		public int getSize() {
			if (_elements != null) {
				return _elements.size();
			} else {
				return 0;
			}
		}

		public IModelElementBridge.ElementType getType(int fieldIndex) {
			return _elements.get(fieldIndex).getType();
		}

		ArrayList<Element> _elements = new ArrayList<Element>();

		/**
		 * A field whose type is not TUPLE has no nested schema, so this returns null for it.
		 */
		public Schema getSchema(int fieldIndex) {
			if (getType(fieldIndex) == IModelElementBridge.ElementType.TUPLE) {
				return _elements.get(fieldIndex).getSchema();
			} else {
				return null;
			}
		}

	}

	/**
	 * Holds the open parent schemas, with the innermost at the top.
	 */
	private Stack<Schema> _previous = new Stack<Schema>();
	private Schema _currentElt = null;

	public void startTuple() {
		if (_currentElt != null) {
			_previous.push(_currentElt);
		}
		_currentElt = new Schema();
	}

	public void endTuple() {
		// When the outermost tuple ends, nothing is popped, so _currentElt stays the root and
		// getSchema returns it.
		if (!_previous.isEmpty()) {
			Schema elt = _previous.pop();
			elt.add(_currentElt);
			_currentElt = elt;
		}

	}

	public void addIntItem(int value) {
		// The int is used as the ordinal of ElementType, so a value outside 0..values().length-1
		// throws ArrayIndexOutOfBoundsException.
		_currentElt.add(IModelElementBridge.ElementType.values()[value]);
	}

	public void endElement() {
		_previous = null;
	}

	public Schema getSchema() {
		return _currentElt;
	}

	public boolean isOk() {
		return true;
	}

}
