/*
 * Builds persistent bridges bound to one base path, each constructed with that path and a
 * reference back to this factory so it can reach the file reader stored here. It matches
 * IloPersistentFactory1 method for method, except that the indexer and location bridges come from
 * the persistent package rather than legacy.factory1; all other bridge classes are the same. Each
 * create call returns a new object, with no caching.
 */
package ilog.odms.ide.opllang.data.bridge.persistent.factory;

import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentFileReader;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentFunctionBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentFunctionMapBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentIndexerBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentLocationBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentMapBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentModelBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentModelElementBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentSetBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentTupleBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentTupleMapBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentTupleSetBridge;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentTupleSetMapBridge;
import ilog.odms.ide.opllang.interfaces.IFunctionBridge;
import ilog.odms.ide.opllang.interfaces.IIndexerBridge;
import ilog.odms.ide.opllang.interfaces.ILocationBridge;
import ilog.odms.ide.opllang.interfaces.IMapBridge;
import ilog.odms.ide.opllang.interfaces.IModelBridge;
import ilog.odms.ide.opllang.interfaces.ISetBridge;
import ilog.odms.ide.opllang.interfaces.ITupleBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSetBridge;

public class IloPersistentFactory2 implements IPersistentFactory {

    /**
     * Base path set once at construction and forwarded to every bridge and location this factory
     * builds.
     */
    private final String _path;

    /**
     * Stored only to be handed out by getFileReader; the factory never reads with it itself.
     */
    private final IloPersistentFileReader _fileReader;

    public IloPersistentFactory2(String path, IloPersistentFileReader fileReader) {
        _path = path;
        _fileReader = fileReader;
    }

    public IModelBridge createModelBridge() {
        // Only the model bridge is built without a name.
        return new IloPersistentModelBridge(_path, this);
    }

    public IFunctionBridge createFunction(String name) {
        return new IloPersistentFunctionBridge(name, _path, this);
    }

    public IMapBridge createMap(String name) {
        return new IloPersistentMapBridge(name, _path, this);
    }

    public IMapBridge createFunctionMap(String name) {
        return new IloPersistentFunctionMapBridge(name, _path, this);
    }

    public IMapBridge createTupleMap(String name) {
        return new IloPersistentTupleMapBridge(name, _path, this);
    }

    public IMapBridge createTupleSetMap(String name) {
        return new IloPersistentTupleSetMapBridge(name, _path, this);
    }

    public IIndexerBridge createIndexer(String name, int index, int remainingSize) {
        // index and remainingSize are forwarded unchanged to the indexer bridge of the persistent
        // package.
        return new IloPersistentIndexerBridge(name, _path, this, index, remainingSize);
    }

    public ISetBridge createSet(String name) {
        return new IloPersistentSetBridge(name, _path, this);
    }

    public ITupleSetBridge createTupleSet(String name) {
        return new IloPersistentTupleSetBridge(name, _path, this);
    }

    public ITupleBridge createTuple(String name) {
        return new IloPersistentTupleBridge(name, _path, this);
    }

    /**
     * Creates the location from the path alone, then sets both column bounds, both line bounds and
     * the source through setters, so all five values come from the arguments; how source is later
     * reported depends on the persistent-package location class.
     */
    public ILocationBridge createLocation(int column, int endColumn, int line, int endLine, String source) {
        IloPersistentLocationBridge loc = new IloPersistentLocationBridge(_path);
        loc.setColumn(column);
        loc.setEndColumn(endColumn);
        loc.setLine(line);
        loc.setEndLine(endLine);
        loc.setSource(source);
        return loc;
    }

    /**
     * Model elements are built with the same name, path and factory triple as the other named
     * bridges.
     */
    public IloPersistentModelElementBridge createModelElement(String name) {
        return new IloPersistentModelElementBridge(name, _path, this);
    }

    /**
     * Returns the reader passed to the constructor, unchanged.
     */
    public IloPersistentFileReader getFileReader() {
        return _fileReader;
    }
}
