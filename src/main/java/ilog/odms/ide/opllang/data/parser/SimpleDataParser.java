package ilog.odms.ide.opllang.data.parser;

import ilog.odms.ide.opllang.data.parser.internal.Option;
import ilog.odms.ide.opllang.data.parser.internal.SimpleDataScanner;

import java.io.IOException;

import lpg.runtime.IMessageHandler;

public class SimpleDataParser
{
	private final SimpleDataScanner _scanner;
	private final ilog.odms.ide.opllang.data.parser.internal.SimpleDataParser _parser;

	/**
	 * Build a new File parser.
	 * 
	 * @param fileName
	 *            the name of the file to parse
	 * @param messageHandler
	 *            Parser message handler
	 */
	public SimpleDataParser(String fileName, IMessageHandler messageHandler)
			throws IOException
	{
		Option option = new Option(fileName, false, false, false);
		_scanner = new SimpleDataScanner(option);
		_parser = new ilog.odms.ide.opllang.data.parser.internal.SimpleDataParser(
				_scanner);
		_parser.setMessageHandler(messageHandler);
	}

	/**
	 * Build a new parser.
	 * 
	 * @param content
	 *            Content to parse
	 * @param messageHandler
	 *            Parser message handler
	 */
	public SimpleDataParser(char[] content, IMessageHandler messageHandler)
	{
		_scanner = new SimpleDataScanner(false);
		_parser = new ilog.odms.ide.opllang.data.parser.internal.SimpleDataParser(
				_scanner);
		_scanner.initialize(content, "SimpleDataHandlerEventParser"); //$NON-NLS-1$
		_parser.setMessageHandler(messageHandler);
	}

	/**
	 * Parse the input.
	 * 
	 * @param handler
	 *            the handler for the data
	 */
	public void process(ISimpleDataHandler handler)
	{
		// The handler is attached for one parse only and cleared afterwards. If parsing throws,
		// the clear is skipped and the handler stays attached.
		_parser.setDataHandler(handler);
		_scanner.reset();
		// The whole input is lexed into tokens first and parser() then consumes them, so these two
		// calls must stay in this order.
		_scanner.lexer(_parser);
		_parser.parser();
		_parser.setDataHandler(null);
	}

	public static String processEscape(String value)
	{
		return ilog.odms.ide.opllang.data.parser.internal.SimpleDataParser
				.processEscapeSequences(value);
	}
}
