/*
 * Reads the sample run folder examples/run through the factories and checks what the bridges
 * return for its model, elements, maps, sets, tuples and functions. Most tests share _model, built
 * with the version 2 factory. The version 1 factory and small folders written by write() into a
 * JUnit temporary folder cover the legacy layout and single element files. Paths are relative, so
 * the tests must run from the project root.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IloPersistentFactory1;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IloPersistentFactory2;
import ilog.odms.ide.opllang.interfaces.IFunctionBridge;
import ilog.odms.ide.opllang.interfaces.IFunctionMapBridge;
import ilog.odms.ide.opllang.interfaces.ILocationBridge;
import ilog.odms.ide.opllang.interfaces.IMapBridge;
import ilog.odms.ide.opllang.interfaces.IModelBridge;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge.ElementType;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge.Type;
import ilog.odms.ide.opllang.interfaces.ISetBridge;
import ilog.odms.ide.opllang.interfaces.ISolutionBridge;
import ilog.odms.ide.opllang.interfaces.ITupleMapBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSchemaBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSetBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSetMapBridge;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads the sample run folder, and small folders of its own, through the factories.
 */
public class PersistentBridgesTest {

	/**
	 * This path is relative and is resolved against the working directory.
	 */
	private static final String RUN = "examples/run";

	private final IloPersistentFileReader _reader = new IloPersistentFileReader();
	/**
	 * JUnit 4 makes a new instance for each test method, so this initializer reads the run folder
	 * again for every test. It uses RUN, not the rule's temporary folder.
	 */
	private final IModelBridge _model = new IloPersistentFactory2(RUN, _reader).createModelBridge();

	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	/**
	 * Writes the file as UTF-8 into the temporary folder and returns the folder path rather than
	 * the file path. The last of several calls therefore yields the folder that holds all of them.
	 */
	private String write(String name, String content) throws Exception {
		Files.write(new File(_folder.getRoot(), name).toPath(), content.getBytes("UTF-8"));
		return _folder.getRoot().getPath();
	}

	@Test
	public void readsTheVersion() {
		assertEquals(2, new IloPersistentVersionBridge(RUN, _reader).getVersion());
		// The empty temporary folder is expected to read as version 1.
		assertEquals(1, new IloPersistentVersionBridge(_folder.getRoot().getPath(), _reader).getVersion());
	}

	@Test
	public void readsTheModel() {
		assertTrue(_model.isCplex() && _model.isMip() && _model.isSolutionAvailable() && _model.isOk());
		assertFalse(_model.hasMain());
		// The sample model has ten elements in all.
		assertEquals(10, _model.getElements().length);
		assertEquals("nbJobs", _model.getElement("nbJobs").getName());
		// An unknown name yields null rather than throwing.
		assertNull(_model.getElement("absent"));
		ISolutionBridge[] solutions = _model.getSolutions();
		assertEquals(1, solutions.length);
		// The single solution has pool index -1 and objective 41.5.
		assertEquals(-1, solutions[0].getPoolIndex());
		assertEquals(41.5, solutions[0].getObjective(), 0);
	}

	@Test
	public void readsAnElementUnderEachFactory() {
		IModelElementBridge element = _model.getElement("bestTask");
		assertTrue(element.isDecisionExpression() && element.isPostProcessing() && element.isInternalData());
		assertFalse(element.isDecisionVariable() || element.isExternalData());
		assertEquals(Type.TUPLE, element.getType());
		assertEquals(Type.TUPLE, element.getLeafType());
		assertEquals("<1 \"cut\" <0 4>>", element.getValue());
		ILocationBridge location = element.getLocation();
		assertArrayEquals(new int[] { 20, 1, 21, 30 },
				new int[] { location.getLine(), location.getColumn(), location.getEndLine(), location.getEndColumn() });
		// Under the version 2 factory the source lies in the "+project" subfolder of the run.
		// Under version 1 it lies in the run folder itself, with the same end column.
		assertEquals(RUN + "/+project/scheduling.mod", location.getSource());

		ILocationBridge legacy = new IloPersistentFactory1(RUN, _reader).createModelBridge().getElement("bestTask").getLocation();
		assertEquals(RUN + "/scheduling.mod", legacy.getSource());
		assertEquals(30, legacy.getEndColumn());
	}

	@Test
	public void asMapGivesTheBridgeOfTheElementType() throws Exception {
		// These are the expected classes for ordinals MAP up to MAP_STATE_FUNCTION, in enum order.
		// Interval maps share the tuple map bridge, sequences share the tuple set map bridge, and
		// both function kinds share the function map bridge.
		Class<?>[] expected = { IloPersistentMapBridge.class, IloPersistentTupleMapBridge.class, IloPersistentTupleSetMapBridge.class,
				IloPersistentTupleMapBridge.class, IloPersistentTupleSetMapBridge.class, IloPersistentFunctionMapBridge.class,
				IloPersistentFunctionMapBridge.class };
		for (int i = 0; i < expected.length; i++) {
			// MAP has ordinal 5, so the loop writes types 5 to 11. File "e5Elt" holds only the
			// element type, and that type alone makes asMap pick the class.
			int type = ElementType.MAP.ordinal() + i;
			// Each pass adds a file to the same folder. Earlier files have other names, so they do
			// not affect this element.
			IPersistentFactory factory = new IloPersistentFactory2(write("e" + type + "Elt", "thisOplModel_getElementType = " + type + ";"), _reader);
			assertEquals(ElementType.values()[type].name(), expected[i], factory.createModelElement("e" + type).asMap().getClass());
		}
	}

	@Test
	public void readsAPlainMapAcrossTwoDimensions() {
		IMapBridge map = _model.getElement("cost").asMap();
		assertEquals(2, map.getDimensions());
		assertEquals(6, map.getTotalSize());
		assertFalse(map.isSet());
		assertEquals(1, map.getValueColumns());
		assertEquals("cost", map.getValueColumnTitle(0));
		assertEquals(Type.FLOAT, map.getValueColumnType(0));
		assertArrayEquals(new String[] { "6" }, map.getValues(4));
		// There is one bracket per dimension. The second dimension has two columns, joined by ",
		// ", so row 4 reads "[m2][2, weld]".
		assertEquals("[m2][2, weld]", map.getIndexerValue(4));
		assertEquals("name", map.getIndexer(1).getColumnTitle(1));
		assertEquals(Type.STRING, map.getIndexer(1).getColumnType(1));
	}

	@Test
	public void showsTheSummaryOfAComplexDimension() {
		IMapBridge map = _model.getElement("load").asMap();
		assertTrue(map.getIndexer(0).isComplex());
		// A complex dimension shows its tuple summary in angle brackets, with the string unquoted.
		assertEquals("[<2 weld>]", map.getIndexerValue(1));
	}

	@Test
	public void readsLegacyIndexersOneRowPerMapRow() throws Exception {
		// The legacy files give each indexer one row per map row instead of its own distinct
		// values.
		write("mMap", "getInfo = <2 4 \"false\">; getValues = {<\"a\"> <\"b\"> <\"c\"> <\"d\">};");
		write("mIndexer0", "getInfo = <1 2 \"x\" \"false\">; getColumnsValue = {<\"x1\"> <\"x1\"> <\"x2\"> <\"x2\">};");
		// The path returned by this last write is the folder that holds all three files.
		String path = write("mIndexer1", "getInfo = <1 2 \"y\" \"false\">; getColumnsValue = {<\"y1\"> <\"y2\"> <\"y1\"> <\"y2\">};");
		IMapBridge map = new IloPersistentFactory1(path, _reader).createMap("m");
		// Map row 2 takes row 2 of each indexer: x2 from {x1 x1 x2 x2} and y1 from {y1 y2 y1 y2}.
		// Row 3 gives x2 and y2 in the same way.
		assertEquals("[x2][y1]", map.getIndexerValue(2));
		assertEquals("[x2][y2]", map.getIndexerValue(3));
	}

	@Test
	public void readsASet() {
		ISetBridge set = _model.getElement("machines").asSet();
		assertEquals(2, set.getSize());
		assertEquals("m2", set.getTextValue(1));
	}

	@Test
	public void readsATupleSetWithItsSchema() {
		ITupleSetBridge tupleSet = _model.getElement("tasks").asTupleSet();
		assertEquals(3, tupleSet.getSize());
		// The text of a tuple row quotes its string field, while getValues below returns the
		// fields unquoted.
		assertEquals("<1 \"cut\">", tupleSet.getTextValue(0));
		assertEquals(2, tupleSet.getTotalColumnNumber());
		assertEquals("name", tupleSet.getTotalColumnTitle(1));
		assertEquals(Type.STRING, tupleSet.getTotalColumnType(1));
		assertArrayEquals(new String[] { "3", "paint" }, tupleSet.getValues(2));
		ITupleSchemaBridge schema = tupleSet.getSchema();
		assertEquals(2, schema.getSize());
		assertEquals(ElementType.STRING, schema.getType(1));
	}

	@Test
	public void readsANestedTupleSchema() {
		ITupleSchemaBridge schema = _model.getElement("bestTask").asTuple().getSchema();
		assertEquals(3, schema.getSize());
		assertEquals(ElementType.TUPLE, schema.getType(2));
		assertEquals(2, schema.getSchema(2).getSize());
	}

	@Test
	public void readsAFunction() {
		IFunctionBridge function = _model.getElement("capacity").asFunction();
		assertEquals(2, function.getNumberOfSegments());
		assertEquals(10, function.getSegmentStart(1), 0);
		// The last segment of the function runs to positive infinity.
		assertEquals(Double.POSITIVE_INFINITY, function.getSegmentEnd(1), 0);
		assertEquals(1.5, function.getSegmentValue(1), 0);
	}

	@Test
	public void readsAFunctionMap() {
		IFunctionMapBridge map = (IFunctionMapBridge) _model.getElement("usage").asMap();
		assertEquals("[m2]", map.getIndexerValue(1));
		// The number of segments differs per row: two for m1, one for m2.
		assertEquals(2, map.getNumberOfSegments(0));
		assertEquals(1, map.getNumberOfSegments(1));
		assertEquals(9, map.getSegmentEnd(0, 1), 0);
		assertEquals(12, map.getSegmentEnd(1, 0), 0);
		assertEquals(2, map.getSegmentValue(0, 1), 0);
	}

	@Test
	public void readsATupleMapWithItsRange() {
		ITupleMapBridge map = (ITupleMapBridge) _model.getElement("schedule").asMap();
		assertEquals(3, map.getSchema().getSize());
		// Columns 0 and 1 over rows 0 to 3 give 0 and 12. The narrower row range 1 to 2 gives 4
		// and 9.
		ITupleMapBridge.Pair range = map.getMinMaxValueInRange(0, 1, 0, 3);
		assertEquals(0, range.getMin());
		assertEquals(12, range.getMax());
		range = map.getMinMaxValueInRange(0, 1, 1, 2);
		assertEquals(4, range.getMin());
		assertEquals(9, range.getMax());
	}

	@Test
	public void readsATupleSetMap() {
		ITupleSetMapBridge map = (ITupleSetMapBridge) _model.getElement("sequence").asMap();
		// Three tuples are spread over two entries with set sizes 2 and 1. Row 1 is the second
		// tuple of entry 0, and row 2 belongs to entry 1, "[m2]".
		assertEquals(3, map.getTotalRows());
		assertEquals(2, map.getSetSize(0));
		assertEquals(1, map.getSetSize(1));
		assertEquals(1, map.getMapIndexOfRow(2));
		assertEquals(1, map.getSetIndexOfRow(1));
		assertEquals("[m2]", map.getIndexerValue(map.getMapIndexOfRow(2)));
		// getValues takes a tuple row, not an entry index.
		assertArrayEquals(new String[] { "3", "paint" }, map.getValues(1));
		assertEquals(ElementType.STRING, map.getSchema().getType(1));
	}
}
