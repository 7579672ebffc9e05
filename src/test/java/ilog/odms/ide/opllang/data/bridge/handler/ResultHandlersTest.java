/*
 * Checks that the result handlers turn data text into typed results: single values, solutions,
 * tuple schemas and element info. Each handler is fed one text through handleScriptResult or
 * process, then read back through its getters or isOk. The solution and info cases show that an
 * item of the wrong kind or in the wrong place fails the whole text rather than being skipped.
 */
package ilog.odms.ide.opllang.data.bridge.handler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ilog.odms.ide.opllang.data.bridge.DefaultSolution;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge.ElementType;
import ilog.odms.ide.opllang.interfaces.ISolutionBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSchemaBridge;

import org.junit.Test;

public class ResultHandlersTest {

	@Test
	public void parsesScriptResults() {
		IntegerResultHandler integer = new IntegerResultHandler();
		// The named form "result = ...;" is read, and the call returns true once the int has been
		// taken.
		assertTrue(integer.handleScriptResult("result = 42;"));
		assertEquals(42, integer.getResult());
		// A quoted "42" is a string item, so the integer handler does not convert it and reports
		// failure.
		assertFalse(new IntegerResultHandler().handleScriptResult("result = \"42\";"));

		BooleanResultHandler bool = new BooleanResultHandler();
		// The flag arrives as a string, here in upper case, and still reads as true.
		assertTrue(bool.handleScriptResult("result = \"TRUE\";"));
		assertTrue(bool.isTrue());

		// A bare number with no "name =" and no semicolon is also accepted.
		DoubleResultHandler real = new DoubleResultHandler();
		assertTrue(real.handleScriptResult("2.5"));
		assertEquals(2.5, real.getResult(), 0);

		StringSetResultHandler strings = new StringSetResultHandler();
		// Duplicates stay, in input order, so the result is a plain array rather than a set.
		assertTrue(strings.handleScriptResult("result = {\"a\" \"b\" \"a\"};"));
		assertArrayEquals(new String[] { "a", "b", "a" }, strings.getResult());
	}

	@Test
	public void readsSolutionsThroughTheirStates() {
		ModelSolutionsResultHandler handler = new ModelSolutionsResultHandler();
		// Each tuple holds type, objective flag, objectives and pool index; the objectives may be
		// one number or a set of numbers, as {3 4.5} in the first solution.
		handler.process("s = {<1 \"true\" {3 4.5} 2> <0 \"false\" 7 -1> <2 \"true\" 8 0>};");
		assertTrue(handler.isOk());
		ISolutionBridge[] solutions = handler.getResult();
		assertEquals(3, solutions.length);
		assertEquals(1, solutions[0].getType());
		assertArrayEquals(new double[] { 3, 4.5 }, ((DefaultSolution) solutions[0]).getObjectives(), 0);
		assertEquals(2, solutions[0].getPoolIndex());
		// Objective values after "false" are consumed and dropped.
		assertFalse(solutions[1].hasObjective());
		// The pool index after the dropped objective is still read, here -1.
		assertEquals(-1, solutions[1].getPoolIndex());
		// A single objective number is what getObjective returns.
		assertEquals(8, solutions[2].getObjective(), 0);

		ModelSolutionsResultHandler numberForType = new ModelSolutionsResultHandler();
		// A float where the int type is due clears the status.
		numberForType.process("s = {<1.5>};");
		assertFalse(numberForType.isOk());

		// An int for the objective flag is allowed only for a solution of type 0.
		ModelSolutionsResultHandler intFlag = new ModelSolutionsResultHandler();
		intFlag.process("s = {<0 1 5 -1>};");
		// The flag may be 1 or 0 here because the type is 0; the same tuple with type 1 fails
		// below.
		assertTrue(intFlag.isOk());
		ModelSolutionsResultHandler intFlagOfType1 = new ModelSolutionsResultHandler();
		intFlagOfType1.process("s = {<1 1 5 -1>};");
		assertFalse(intFlagOfType1.isOk());
	}

	@Test
	public void nestsTupleSchemas() {
		SchemaResultHandler handler = new SchemaResultHandler();
		// Types are given by ElementType ordinal, so 2 is STRING and 5 is MAP. A nested tuple is a
		// TUPLE field with its own schema, and <1 <4>> nests again: FLOAT, then a one-field SET
		// schema.
		handler.process("getSchema = <0 2 <1 <4>> 5>;");
		ITupleSchemaBridge schema = handler.getSchema();
		assertEquals(4, schema.getSize());
		assertEquals(ElementType.STRING, schema.getType(1));
		// A plain field has a null sub-schema, the null that ReadRun.schema tests before
		// recursing.
		assertNull(schema.getSchema(1));
		assertEquals(ElementType.TUPLE, schema.getType(2));
		ITupleSchemaBridge nested = schema.getSchema(2);
		assertEquals(2, nested.getSize());
		assertEquals(ElementType.FLOAT, nested.getType(0));
		assertEquals(ElementType.SET, nested.getSchema(1).getType(0));
		assertEquals(ElementType.MAP, schema.getType(3));
	}

	@Test
	public void anItemOutOfPlaceClearsTheStatus() {
		// Six flag strings and two ints come first; the element's value string follows them.
		String infos = "\"true\" \"false\" \"false\" \"true\" \"false\" \"true\" 3 0 ";
		ModelElementInfoResultHandler elementInfo = new ModelElementInfoResultHandler();
		assertTrue(elementInfo.process("e = <" + infos + "\"v\">;"));
		assertTrue(elementInfo.isDecisionVar() && elementInfo.isExternalData() && elementInfo.isExpandable());
		assertEquals("v", elementInfo.getValue());
		// Dropping the value, or adding an int in front of the flags, makes process return false.
		assertFalse(new ModelElementInfoResultHandler().process("e = <" + infos + ">;"));
		assertFalse(new ModelElementInfoResultHandler().process("e = <3 " + infos + ">;"));

		// Each of these texts puts an item of the wrong kind where another is due, and each
		// handler reports failure.
		assertFalse(new LocationResultHandler().process("l = <1 \"m.mod\" 2 3 4>;"));
		assertFalse(new MapInfoResultHandler().process("m = <\"true\" 2 3>;"));
		assertFalse(new IndexerInfoResultHandler().process("i = <1 2 3 \"true\">;"));
		assertFalse(new MapColumnInfoResultHandler().process("c = {<1 \"true\" \"t\">};"));
	}
}
