/*
 * Checks that SimpleDataParser turns data text into an ordered series of ISimpleDataHandler
 * callbacks and reports its problems through a message handler. Each test calls parse (or builds a
 * parser on a file) and compares what was recorded. A dynamic proxy logs every callback into
 * _events, and the message handler logs messages into _messages and errors into _errors. JUnit
 * makes a new instance for each test, so the three lists start empty every time.
 */
package ilog.odms.ide.opllang.data.parser;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SimpleDataParserTest
{

	/**
	 * Each callback in order, as the method name plus its first argument if any.
	 */
	private final List<String> _events = new ArrayList<String>();
	private final List<String> _messages = new ArrayList<String>();
	private final List<String> _errors = new ArrayList<String>();

	/** Records each event as its name, followed by its argument if it has one. */
	private final ISimpleDataHandler _recorder = (ISimpleDataHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { ISimpleDataHandler.class }, (proxy, method, args) -> {
				// args is null for no-argument callbacks such as endElement, which are logged by
				// name alone.
				_events.add(method.getName() + (args == null ? "" : " " + args[0]));
				// A proxy that returns null for a primitive boolean method throws
				// NullPointerException on unboxing, so boolean methods get TRUE.
				return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
			});

	private final AbstractSimpleMessageHandler _messageHandler = new AbstractSimpleMessageHandler()
	{
		@Override
		protected void handleMessageFallback(String message, String[] infos, String filename, String location)
		{
			_messages.add(message + " " + Arrays.toString(infos) + " at " + location);
		}

		// Warnings are dropped, so they never show in either list.
		@Override
		protected void handleWarning(String message, int offset, int length)
		{
		}

		@Override
		protected void handleError(String message, int offset, int length)
		{
			_errors.add(message + " at " + offset + "+" + length);
		}
	};

	private void parse(String text)
	{
		new SimpleDataParser(text.toCharArray(), _messageHandler).process(_recorder);
	}

	private void assertEvents(String... expected)
	{
		// The whole list is compared, so any extra, missing or reordered event fails.
		assertEquals(Arrays.asList(expected), _events);
	}

	@Test
	public void sendsTheEventsOfEachConstructInOrder()
	{
		// maxint becomes an int item 2147483647 and -2e3 becomes -2000.0; after the set no
		// endElement is sent and n gets no events.
		parse("i = -12; f = [1.5, -2e3 infinity -infinity maxint -maxint];\n"
				+ "s = {\"a\" <1 \"b\">} n = 1;");
		assertEvents("startElement i", "addIntItem -12", "endElement", "startElement f", "startArray", "addNumItem 1.5",
				"addNumItem -2000.0", "addNumItem Infinity", "addNumItem -Infinity", "addIntItem 2147483647",
				"addIntItem -2147483647", "endArray", "endElement", "startElement s", "startSet", "addStringItem a",
				"startTuple", "addIntItem 1", "addStringItem b", "endTuple", "endSet");
		// The missing ';' after the set is reported at the name that follows it, and the parse stops.
		assertEquals(Arrays.asList("{0} expected instead of this input [SEMICOLON] at 2:19-2:19#78+1|1:1-1:0#0+0"), _messages);
	}

	@Test
	public void readsNamedTuplesAndIndexedArrays()
	{
		// Each tuple field sends setItemName before its value, and each array key sends a
		// setItem…Index matching its type; a tuple key is wrapped in startItemIndexTuple and
		// endItemIndexTuple.
		parse("n = #<x: 1 y: \"z\">#; a = #[1: 2, 2.5: \"v\", \"k\": <3>, <4 \"w\">: 5]#;");
		assertEvents("startElement n", "startNamedTuple", "setItemName x", "addIntItem 1", "setItemName y", "addStringItem z",
				"endNamedTuple", "endElement", "startElement a", "startIndexedArray", "setItemIntIndex 1", "addIntItem 2",
				"setItemNumIndex 2.5", "addStringItem v", "setItemStringIndex k", "startTuple", "addIntItem 3", "endTuple",
				"startItemIndexTuple", "addIntItem 4", "addStringItem w", "endItemIndexTuple", "addIntItem 5",
				"endIndexedArray", "endElement");
		assertEquals(0, _messageHandler.getMessages());
	}

	@Test
	public void parsesAFileAndCanProcessAgain() throws Exception
	{
		File file = File.createTempFile("data", ".dat");
		file.deleteOnExit();
		// Written as UTF-8, so the parser must decode the accented letter to match the expected
		// string item.
		Files.write(file.toPath(), "name = \"é\";".getBytes(StandardCharsets.UTF_8));
		SimpleDataParser parser = new SimpleDataParser(file.getPath(), _messageHandler);
		parser.process(_recorder);
		// Running process twice on one parser gives the same events twice.
		parser.process(_recorder);
		assertEvents("startElement name", "addStringItem é", "endElement", "startElement name", "addStringItem é", "endElement");
	}

	@Test
	public void stopsAtASyntaxErrorKeepingTheEventsSent()
	{
		// The ';' inside the unclosed array ends the parse, so no endArray or endElement follows.
		parse("a = 1;\nb = [1 2 ; c = 3;");
		assertEvents("startElement a", "addIntItem 1", "endElement", "startElement b", "startArray", "addIntItem 1", "addIntItem 2");
		assertEquals(Arrays.asList("parsing terminated at this token [;] at 2:10-2:10#16+1|1:1-1:0#0+0"), _messages);
		assertEquals(1, _messageHandler.getMessages());
		assertEquals(Arrays.asList("parsing terminated at this token at 16+1"), _errors);
	}

	@Test
	public void reportsABadCharacterAndGoesOn()
	{
		// The '?' is reported, and the ';' after it still closes the element.
		parse("a = 1 ?;");
		assertEvents("startElement a", "addIntItem 1", "endElement");
		assertEquals(Arrays.asList("unexpected character ignored [\"?\" ] at 1:7-1:7#6+1|1:1-1:1#0+1"), _messages);
	}

	@Test
	public void reportsAnUnterminatedString()
	{
		parse("a = \"abc");
		assertEvents("startElement a");
		assertEquals(2, _messages.size());
	}

	@Test
	public void processesEscapes()
	{
		// Each listed escape is turned into its character; the escaped backslash before n yields a
		// backslash and an n, and the unknown \x stays as written.
		parse("s = \"q\\\"b\\\\n\\n t\\tr\\rb\\bf\\f\\x\";");
		assertEvents("startElement s", "addStringItem q\"b\\n\n t\tr\rb\bf\f\\x", "endElement");
		// A lone trailing backslash is returned unchanged.
		assertEquals("a\\", SimpleDataParser.processEscape("a\\"));
	}
}
