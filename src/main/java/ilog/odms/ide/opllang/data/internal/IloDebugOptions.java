/*
 * Global, mutable static switches that other classes read before printing diagnostics to standard
 * output. All start as false, and initDebugOptions leaves them unchanged.
 */
package ilog.odms.ide.opllang.data.internal;

/**
 * Holds the flags enabling or disabling debug options
 */
public class IloDebugOptions {

	public static boolean DEBUG = false;
	public static boolean DEBUG_RUN = false;
	public static boolean DEBUG_SCAN = false;
	public static boolean DEBUG_SYNC = false;
	public static boolean DEBUG_COMPLETION = false;
	public static boolean DEBUG_REMOTE = false;
	public static boolean FORCE_COLLOCATED = false;

	public static void initDebugOptions() {
	}
}
