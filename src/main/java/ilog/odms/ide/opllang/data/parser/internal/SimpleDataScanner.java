package ilog.odms.ide.opllang.data.parser.internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import lpg.runtime.IPrsStream;
import lpg.runtime.LexStream;

/**
 * Turns the data syntax into the tokens of SimpleDataParsersym. White space and commas separate
 * tokens and make none; a character that starts no token is reported and skipped.
 */
public class SimpleDataScanner extends LexStream implements SimpleDataParsersym
{

	/**
	 * Reads the whole file named by the option, as UTF-8.
	 */
	public SimpleDataScanner(Option option) throws IOException
	{
		String fileName = option.getFileName();
		initialize(new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8).toCharArray(), fileName);
	}

	/**
	 * The text comes later, through initialize. The flag changes nothing.
	 */
	public SimpleDataScanner(boolean flag)
	{
	}

	/**
	 * Replaces the tokens of prsStream with those of the whole input, ending with EOF_TOKEN.
	 */
	public void lexer(IPrsStream prsStream)
	{
		char[] input = getInputChars();
		int length = input.length;
		prsStream.resetTokenStream();
		prsStream.makeToken(0, -1, 0); // the token list starts with a bad token
		int i = 0;
		while (i < length)
		{
			char c = input[i];
			int start = i++;
			int kind;
			if (Character.isWhitespace(c) || c == ',')
			{
				continue;
			}
			else if (Character.isLetter(c) || c == '_' || c == '$')
			{
				while (i < length && (Character.isLetterOrDigit(input[i]) || input[i] == '_' || input[i] == '$'))
					i++;
				String word = new String(input, start, i - start);
				kind = word.equals("infinity") ? TK_infinity : word.equals("maxint") ? TK_maxint : TK_IDENTIFIER;
			}
			else if (Character.isDigit(c) || ((c == '-' || c == '+') && i < length && Character.isDigit(input[i])))
			{
				kind = TK_SignedLiteralInt;
				i = skipDigits(input, i);
				if (i + 1 < length && input[i] == '.' && Character.isDigit(input[i + 1]))
				{
					kind = TK_SignedLiteralFloat;
					i = skipDigits(input, i + 1);
				}
				int exponent = (i + 1 < length && (input[i + 1] == '-' || input[i + 1] == '+')) ? i + 2 : i + 1;
				if (i < length && (input[i] == 'e' || input[i] == 'E') && exponent < length && Character.isDigit(input[exponent]))
				{
					kind = TK_SignedLiteralFloat;
					i = skipDigits(input, exponent);
				}
			}
			else if (c == '"')
			{
				while (i < length && input[i] != '"')
					i += input[i] == '\\' ? 2 : 1;
				if (i >= length)
				{
					reportLexicalError(start, length - 1);
					break;
				}
				i++;
				kind = TK_LiteralString;
			}
			else if (c == '#' && i < length && (input[i] == '[' || input[i] == '<'))
			{
				kind = input[i++] == '[' ? TK_LHASHBRACKET : TK_LHASHTUPLE;
			}
			else if ((c == ']' || c == '>') && i < length && input[i] == '#')
			{
				i++;
				kind = c == ']' ? TK_RBRACKETHASH : TK_RTUPLEHASH;
			}
			else
			{
				kind = kindOf(c);
				if (kind == 0)
				{
					reportLexicalError(start, start);
					continue;
				}
			}
			prsStream.makeToken(start, i - 1, kind);
		}
		prsStream.makeToken(length, length - 1, TK_EOF_TOKEN);
		prsStream.setStreamLength(prsStream.getSize());
	}

	private static int skipDigits(char[] input, int i)
	{
		while (i < input.length && Character.isDigit(input[i]))
			i++;
		return i;
	}

	/**
	 * The kind of a one-character token, or 0 for a character that starts none.
	 */
	private static int kindOf(char c)
	{
		switch (c)
		{
		case '=':
			return TK_ASSIGN;
		case ';':
			return TK_SEMICOLON;
		case ':':
			return TK_COLON;
		case '-':
			return TK_MINUS;
		case '<':
			return TK_LT;
		case '>':
			return TK_GT;
		case '{':
			return TK_LBRACE;
		case '}':
			return TK_RBRACE;
		case '[':
			return TK_LBRACKET;
		case ']':
			return TK_RBRACKET;
		default:
			return 0;
		}
	}
}
