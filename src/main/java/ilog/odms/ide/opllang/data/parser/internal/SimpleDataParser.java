package ilog.odms.ide.opllang.data.parser.internal;

import ilog.odms.ide.opllang.data.parser.ISimpleDataHandler;

import lpg.runtime.ParseErrorCodes;
import lpg.runtime.PrsStream;

/**
 * Reads the tokens of a SimpleDataScanner and sends the data they hold to the data handler. The
 * first syntax error is reported through the message handler and ends the parse; the events sent
 * before it stay.
 */
public class SimpleDataParser extends PrsStream implements SimpleDataParsersym
{

	/**
	 * Thrown at the first syntax error, once it is reported, to leave the parse.
	 */
	private static class SyntaxError extends RuntimeException
	{
		private static final long serialVersionUID = 1L;
	}

	private ISimpleDataHandler _handler;
	private int _token;

	public SimpleDataParser(SimpleDataScanner scanner)
	{
		super(scanner);
	}

	public void setDataHandler(ISimpleDataHandler handler)
	{
		_handler = handler;
	}

	@Override
	public String[] orderedTerminalSymbols()
	{
		return SimpleDataParsersym.orderedTerminalSymbols;
	}

	/**
	 * Parses a list of "name = value ;" entries.
	 */
	public void parser()
	{
		reset();
		_token = getToken();
		try
		{
			while (!isAt(TK_EOF_TOKEN))
			{
				String name = getTokenText(expect(TK_IDENTIFIER));
				expect(TK_ASSIGN);
				_handler.startElement(name);
				value();
				expect(TK_SEMICOLON);
				_handler.endElement();
			}
		}
		catch (SyntaxError e)
		{
			// Reported where it was found
		}
	}

	private int expect(int kind)
	{
		if (!isAt(kind))
		{
			reportError(ParseErrorCodes.SUBSTITUTION_CODE, _token, _token, orderedTerminalSymbols[kind]);
			throw new SyntaxError();
		}
		return next();
	}

	private int next()
	{
		int token = _token;
		_token = getToken();
		return token;
	}

	private boolean isAt(int kind)
	{
		return getKind(_token) == kind;
	}

	private void value()
	{
		int token = next();
		switch (getKind(token))
		{
		case TK_SignedLiteralInt:
			_handler.addIntItem(Integer.parseInt(getTokenText(token)));
			break;
		case TK_SignedLiteralFloat:
			_handler.addNumItem(Double.parseDouble(getTokenText(token)));
			break;
		case TK_LiteralString:
			_handler.addStringItem(stringValue(token));
			break;
		case TK_infinity:
			_handler.addNumItem(Double.POSITIVE_INFINITY);
			break;
		case TK_maxint:
			_handler.addIntItem(Integer.MAX_VALUE);
			break;
		case TK_MINUS:
			if (isAt(TK_infinity))
			{
				next();
				_handler.addNumItem(Double.NEGATIVE_INFINITY);
			}
			else
			{
				expect(TK_maxint);
				_handler.addIntItem(-Integer.MAX_VALUE);
			}
			break;
		case TK_LBRACKET:
			_handler.startArray();
			values(TK_RBRACKET);
			_handler.endArray();
			break;
		case TK_LBRACE:
			_handler.startSet();
			values(TK_RBRACE);
			_handler.endSet();
			break;
		case TK_LT:
			_handler.startTuple();
			values(TK_GT);
			_handler.endTuple();
			break;
		case TK_LHASHTUPLE:
			_handler.startNamedTuple();
			while (!isAt(TK_RTUPLEHASH))
			{
				String name = getTokenText(expect(TK_IDENTIFIER));
				expect(TK_COLON);
				_handler.setItemName(name);
				value();
			}
			next();
			_handler.endNamedTuple();
			break;
		case TK_LHASHBRACKET:
			_handler.startIndexedArray();
			while (!isAt(TK_RBRACKETHASH))
			{
				index();
				expect(TK_COLON);
				value();
			}
			next();
			_handler.endIndexedArray();
			break;
		default:
			reportError(ParseErrorCodes.ERROR_CODE, token, token, getTokenText(token));
			throw new SyntaxError();
		}
	}

	/**
	 * Parses values up to the closing token, and the closing token.
	 */
	private void values(int closing)
	{
		while (!isAt(closing))
			value();
		next();
	}

	private void index()
	{
		int token = next();
		switch (getKind(token))
		{
		case TK_SignedLiteralInt:
			_handler.setItemIntIndex(Integer.parseInt(getTokenText(token)));
			break;
		case TK_SignedLiteralFloat:
			_handler.setItemNumIndex(Double.parseDouble(getTokenText(token)));
			break;
		case TK_LiteralString:
			_handler.setItemStringIndex(stringValue(token));
			break;
		case TK_LT:
			_handler.startItemIndexTuple();
			values(TK_GT);
			_handler.endItemIndexTuple();
			break;
		default:
			reportError(ParseErrorCodes.ERROR_CODE, token, token, getTokenText(token));
			throw new SyntaxError();
		}
	}

	/**
	 * The text of a string token without its quotes, escapes processed.
	 */
	private String stringValue(int token)
	{
		String text = getTokenText(token);
		return processEscapeSequences(text.substring(1, text.length() - 1));
	}

	/**
	 * Turns \\, \", \n, \t, \r, \b and \f into the characters they stand for; any other backslash
	 * is kept as it is.
	 */
	public static String processEscapeSequences(String value)
	{
		StringBuilder result = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			int escape = (c == '\\' && i + 1 < value.length()) ? "\\\"ntrbf".indexOf(value.charAt(i + 1)) : -1;
			if (escape < 0)
			{
				result.append(c);
			}
			else
			{
				result.append("\\\"\n\t\r\b\f".charAt(escape));
				i++;
			}
		}
		return result.toString();
	}
}
