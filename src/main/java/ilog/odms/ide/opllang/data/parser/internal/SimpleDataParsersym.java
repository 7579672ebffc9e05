/*
 * Token kind numbers for the data grammar, with a name table indexed by those numbers; for
 * example, TK_LT is 4 and entry 4 of the table is "LT". Entry 0 is empty, so the table holds 23
 * names and numTokenKinds is 23.
 */
package ilog.odms.ide.opllang.data.parser.internal;

public interface SimpleDataParsersym
{
	/**
	 * Each value must stay equal to the position of its name in the table below.
	 */
	public final static int TK_infinity = 2, TK_maxint = 3,

	TK_EOF_TOKEN = 15, TK_IDENTIFIER = 1, TK_ASSIGN = 16, TK_GT = 13, TK_LT = 4,

	TK_LBRACE = 9, TK_RBRACE = 17, TK_LBRACKET = 10, TK_RBRACKET = 18,
			TK_SEMICOLON = 19, TK_COLON = 14, TK_LHASHBRACKET = 11,
			TK_RBRACKETHASH = 20, TK_LHASHTUPLE = 12, TK_RTUPLEHASH = 21,

	TK_MINUS = 5, TK_SignedLiteralInt = 6, TK_SignedLiteralFloat = 7,
			TK_LiteralString = 8, TK_ERROR_TOKEN = 22;

	public final static String orderedTerminalSymbols[] =
	{ "", "IDENTIFIER", "infinity", "maxint", "LT", "MINUS",
			"SignedLiteralInt", "SignedLiteralFloat", "LiteralString",
			"LBRACE", "LBRACKET", "LHASHBRACKET", "LHASHTUPLE", "GT", "COLON",
			"EOF_TOKEN", "ASSIGN", "RBRACE", "RBRACKET", "SEMICOLON",
			"RBRACKETHASH", "RTUPLEHASH", "ERROR_TOKEN" };

	public final static int numTokenKinds = orderedTerminalSymbols.length;
	public final static boolean isValidForParser = true;
}
