package ilog.odms.ide.opllang.interfaces;

/**
 * A tuple element, through its schema.
 */
public interface ITupleBridge {

	ITupleSchemaBridge getSchema();
}
