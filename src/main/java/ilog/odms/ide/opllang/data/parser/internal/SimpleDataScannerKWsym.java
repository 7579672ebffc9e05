/*
 * Character class numbers used for keyword matching, with a name table indexed by those numbers.
 * For example, Char_f is 5 and entry 5 is "f", and Char_EOF is 9 and entry 9 is "EOF". Entry 0 is
 * empty, and the table has 37 entries, so numTokenKinds is 37.
 */
package ilog.odms.ide.opllang.data.parser.internal;

public interface SimpleDataScannerKWsym
{
	public final static int Char_DollarSign = 10, Char__ = 11, Char_a = 4,
			Char_b = 12, Char_c = 13, Char_d = 14, Char_e = 15, Char_f = 5,
			Char_g = 16, Char_h = 17, Char_i = 1, Char_j = 18, Char_k = 19,
			Char_l = 20, Char_m = 6, Char_n = 2, Char_o = 21, Char_p = 22,
			Char_q = 23, Char_r = 24, Char_s = 25, Char_t = 3, Char_u = 26,
			Char_v = 27, Char_w = 28, Char_x = 7, Char_y = 8, Char_z = 29,
			Char_C = 30, Char_P = 31, Char_L = 32, Char_E = 33, Char_X = 34, Char_O = 35,
			Char_M = 36, Char_EOF = 9;

	public final static String orderedTerminalSymbols[] =
	{ "", "i", "n", "t", "a", "f", "m", "x", "y", "EOF", "DollarSign", "_",
			"b", "c", "d", "e", "g", "h", "j", "k", "l", "o", "p", "q", "r",
			"s", "u", "v", "w", "z", "C", "P", "L", "E", "X", "O", "M" };

	public final static int numTokenKinds = orderedTerminalSymbols.length;
	public final static boolean isValidForParser = true;
}
