package ilog.odms.ide.opllang.interfaces;

/**
 * One solution of a model run: its type, its objective if any, and its pool index.
 */
public interface ISolutionBridge {

	int getType();

	boolean hasObjective();

	double getObjective();

	int getPoolIndex();
}
