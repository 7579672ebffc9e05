/*
 * Declares the factory that builds persistent bridge objects for a model and its parts: the model,
 * named elements, functions, four kinds of map, indexers, sets, tuple sets, tuples and source
 * locations, plus access to a shared file reader. Implementations choose the concrete class behind
 * each interface, so callers can ask for bridges by name without knowing which variant is in use.
 */
package ilog.odms.ide.opllang.data.bridge.persistent.factory;

import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentFileReader;
import ilog.odms.ide.opllang.data.bridge.persistent.IloPersistentModelElementBridge;
import ilog.odms.ide.opllang.interfaces.IFunctionBridge;
import ilog.odms.ide.opllang.interfaces.IIndexerBridge;
import ilog.odms.ide.opllang.interfaces.ILocationBridge;
import ilog.odms.ide.opllang.interfaces.IMapBridge;
import ilog.odms.ide.opllang.interfaces.IModelBridge;
import ilog.odms.ide.opllang.interfaces.ISetBridge;
import ilog.odms.ide.opllang.interfaces.ITupleBridge;
import ilog.odms.ide.opllang.interfaces.ITupleSetBridge;

public interface IPersistentFactory {

  public IModelBridge createModelBridge();

  public IloPersistentModelElementBridge createModelElement(String name);

  public IFunctionBridge createFunction(String name);

  public IMapBridge createMap(String name);

  public IMapBridge createFunctionMap(String name);

  public IMapBridge createTupleMap(String name);

  public IMapBridge createTupleSetMap(String name);

  /**
   * index and remainingSize are passed on to the indexer bridge; how they are used is left to the
   * implementation.
   */
  public IIndexerBridge createIndexer(String name,
                                      int index,
                                      int remainingSize);

  public ISetBridge createSet(String name);

  public ITupleSetBridge createTupleSet(String name);

  public ITupleBridge createTuple(String name);

  public ILocationBridge createLocation(int column,
                                        int endColumn,
                                        int line,
                                        int endLine,
                                        String source);

  public IloPersistentFileReader getFileReader();
}
