/*
 * Plays the hosting IDE's part on a run folder: reads the folder's version, takes the factory for
 * it, opens the model and prints every element's content through the bridge its type asks for.
 * Run it as the README says: java -cp <built classes and the LPG jar> examples/ReadRun.java <folder>
 */
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentFileReader;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentVersionBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IloPersistentFactory1;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IloPersistentFactory2;
import ilog.odms.ide.opllang.interfaces.IFunctionBridge;
import ilog.odms.ide.opllang.interfaces.IFunctionMapBridge;
import ilog.odms.ide.opllang.interfaces.ILocationBridge;
import ilog.odms.ide.opllang.interfaces.IMapBridge;
import ilog.odms.ide.opllang.interfaces.IModelBridge;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;
import ilog.odms.ide.opllang.interfaces.ISetBridge;
import ilog.odms.ide.opllang.interfaces.ISolutionBridge;
import ilog.odms.ide.opllang.interfaces.ITupleMapBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSchemaBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSetBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSetMapBridge;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Only static helpers; main drives them, and all output goes to standard output.
 */
public class ReadRun {

	public static void main(String[] args) {
		// Without an argument, the sample folder is read, relative to the working directory.
		String path = args.length > 0 ? args[0] : "examples/run";
		IloPersistentFileReader reader = new IloPersistentFileReader();
		// The version must be known first, since it alone chooses the factory.
		int version = new IloPersistentVersionBridge(path, reader).getVersion();
		// Only version 1 gets the legacy factory; any other number, not just 2, goes to the
		// version 2 factory.
		IPersistentFactory factory = version == 1 ? new IloPersistentFactory1(path, reader) : new IloPersistentFactory2(path, reader);
		IModelBridge model = factory.createModelBridge();
		System.out.println("version " + version + ": cplex " + model.isCplex() + ", mip " + model.isMip() + ", solution available "
				+ model.isSolutionAvailable() + ", ok " + model.isOk() + ", main " + model.hasMain());
		// At least one solution is assumed; an empty array makes this index throw
		// ArrayIndexOutOfBoundsException.
		ISolutionBridge solution = model.getSolutions()[0];
		System.out.println("solution of type " + solution.getType() + (solution.hasObjective() ? ", objective " + solution.getObjective() : ""));

		IModelElementBridge[] elements = model.getElements();
		// Sorting by name makes the output order independent of the order getElements returns. A
		// null name would make the comparator throw NullPointerException.
		Arrays.sort(elements, Comparator.comparing(IModelElementBridge::getName));
		for (IModelElementBridge element : elements) {
			ILocationBridge location = element.getLocation();
			System.out.println("\n" + element.getName() + ": " + element.getType() + " of " + element.getLeafType() + " = " + element.getValue()
					+ "\n  at " + location.getSource() + " " + location.getLine() + ":" + location.getColumn() + "-" + location.getEndLine() + ":"
					+ location.getEndColumn());
			// INT, FLOAT and STRING reach the default branch, so they get only the header line
			// with getValue.
			switch (element.getType()) {
			case SET:
				// A set of tuples is printed through the tuple set view, which adds column titles
				// and types. Any other set prints the text of each value.
				if (element.getLeafType() == IModelElementBridge.Type.TUPLE) {
					printTupleSet(element.asTupleSet());
				} else {
					ISetBridge set = element.asSet();
					for (int i = 0; i < set.getSize(); i++)
						System.out.println("  " + set.getTextValue(i));
				}
				break;
			case TUPLE:
				// The tuple's value is already in the header, so only its schema is added.
				System.out.println("  schema " + schema(element.asTuple().getSchema()));
				break;
			case FUNCTION:
				IFunctionBridge function = element.asFunction();
				// Each segment is printed as a half-open interval, and its end may be infinity.
				for (int i = 0; i < function.getNumberOfSegments(); i++)
					System.out.println("  [" + function.getSegmentStart(i) + ", " + function.getSegmentEnd(i) + ") -> " + function.getSegmentValue(i));
				break;
			case MAP:
				printMap(element.asMap());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Prints the schema and each column's title and type on one line, then one line per row with
	 * the fields joined by spaces. Row 2 of the sample tasks prints "3 paint".
	 */
	private static void printTupleSet(ITupleSetBridge tupleSet) {
		System.out.print("  schema " + schema(tupleSet.getSchema()) + ", columns");
		for (int col = 0; col < tupleSet.getTotalColumnNumber(); col++)
			System.out.print(" " + tupleSet.getTotalColumnTitle(col) + " (" + tupleSet.getTotalColumnType(col) + ")");
		System.out.println();
		for (int row = 0; row < tupleSet.getSize(); row++)
			System.out.println("  " + String.join(" ", tupleSet.getValues(row)));
	}

	private static void printMap(IMapBridge map) {
		// The simple class name shows which bridge asMap chose for the element type.
		System.out.print("  " + map.getClass().getSimpleName() + ", columns");
		for (int col = 0; col < map.getValueColumns(); col++)
			System.out.print(" " + map.getValueColumnTitle(col) + " (" + map.getValueColumnType(col) + ")");
		System.out.println();
		// This test must come before the general branch. In a tuple set map, getTotalSize counts
		// entries while getTotalRows counts tuples across all sets. So entries and rows need
		// separate loops, each row naming its entry through getMapIndexOfRow.
		if (map instanceof ITupleSetMapBridge) {
			ITupleSetMapBridge tupleSetMap = (ITupleSetMapBridge) map;
			for (int index = 0; index < map.getTotalSize(); index++)
				System.out.println("  " + map.getIndexerValue(index) + " holds " + tupleSetMap.getSetSize(index));
			for (int row = 0; row < tupleSetMap.getTotalRows(); row++)
				System.out.println("  " + map.getIndexerValue(tupleSetMap.getMapIndexOfRow(row)) + " #" + tupleSetMap.getSetIndexOfRow(row) + " "
						+ String.join(" ", map.getValues(row)));
		} else {
			// For other maps, one line is printed per entry. A function map appends that entry's
			// segments to the same line.
			for (int row = 0; row < map.getTotalSize(); row++) {
				System.out.print("  " + map.getIndexerValue(row) + " " + String.join(" ", map.getValues(row)));
				if (map instanceof IFunctionMapBridge) {
					IFunctionMapBridge functionMap = (IFunctionMapBridge) map;
					for (int i = 0; i < functionMap.getNumberOfSegments(row); i++)
						System.out.print(" [" + functionMap.getSegmentStart(row, i) + ", " + functionMap.getSegmentEnd(row, i) + ") -> "
								+ functionMap.getSegmentValue(row, i));
				}
				System.out.println();
			}
		}
		// This also runs for tuple set maps after their rows, since ITupleSetMapBridge extends
		// ITupleMapBridge.
		if (map instanceof ITupleMapBridge) {
			ITupleMapBridge tupleMap = (ITupleMapBridge) map;
			System.out.print("  schema " + schema(tupleMap.getSchema()));
			// The range is printed only when value columns titled exactly "start" and "end" both
			// exist. It covers rows 0 up to getTotalSize.
			int start = titled(map, "start");
			int end = titled(map, "end");
			if (start >= 0 && end >= 0) {
				ITupleMapBridge.Pair range = tupleMap.getMinMaxValueInRange(start, end, 0, map.getTotalSize());
				System.out.print(", from " + range.getMin() + " to " + range.getMax());
			}
			System.out.println();
		}
	}

	/**
	 * A linear search returns the first column whose title equals the given one, or -1. Calling
	 * equals on the given title means a null column title gives no match instead of throwing.
	 */
	private static int titled(IMapBridge map, String title) {
		for (int col = 0; col < map.getValueColumns(); col++)
			if (title.equals(map.getValueColumnTitle(col)))
				return col;
		return -1;
	}

	/**
	 * Renders a schema recursively inside angle brackets. Fields INT, STRING and a nested tuple of
	 * two INT fields give "<INT STRING <INT INT>>".
	 */
	private static String schema(ITupleSchemaBridge schema) {
		StringBuilder text = new StringBuilder("<");
		for (int field = 0; field < schema.getSize(); field++) {
			// A separator goes before every field but the first, so no trailing space is left.
			text.append(field == 0 ? "" : " ");
			// A nested schema takes precedence over the type, so a tuple field shows its fields
			// rather than the word TUPLE.
			text.append(schema.getSchema(field) != null ? schema(schema.getSchema(field)) : schema.getType(field).toString());
		}
		return text.append(">").toString();
	}
}
