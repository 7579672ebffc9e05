package ilog.odms.ide.opllang.interfaces;

/**
 * The model of a run: its flags, its elements and its solutions.
 */
public interface IModelBridge {

	IModelElementBridge getElement(String name);

	IModelElementBridge[] getElements();

	ISolutionBridge[] getSolutions();

	boolean hasMain();

	boolean isCplex();

	boolean isMip();

	boolean isOk();

	boolean isSolutionAvailable();
}
