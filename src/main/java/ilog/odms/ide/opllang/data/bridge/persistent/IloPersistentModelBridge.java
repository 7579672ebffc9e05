/*
 * Exposes a model's elements, its out-of-pool solution and its info flags, all read from the
 * "+model" data file. The constructor registers one result handler per data key and then processes
 * the file. Every getter afterwards reads from those handlers rather than querying a live model.
 * Elements and solutions are built on first request and cached in fields, so later calls return
 * the same objects. The info flags are read from the handler on every call.
 */
package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.DefaultSolution;
import ilog.odms.ide.opllang.data.bridge.handler.ModelInfoResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.ModelSolutionsResultHandler;
import ilog.odms.ide.opllang.data.bridge.handler.StringSetResultHandler;
import ilog.odms.ide.opllang.data.bridge.persistent.factory.IPersistentFactory;
import ilog.odms.ide.opllang.interfaces.IModelBridge;
import ilog.odms.ide.opllang.interfaces.IModelElementBridge;
import ilog.odms.ide.opllang.interfaces.ISolutionBridge;

import java.util.HashMap;

public class IloPersistentModelBridge extends IloPersistentBridge implements IModelBridge {

	private static final String GET_INFO = "getInfo";
	private static final String THIS_OPL_MODEL_GET_ELEMENTS = "thisOplModel_getElements";
	private static final String THIS_OPL_MODEL_GET_SOLUTIONS = "thisOplModel_getSolutions";
	
	/**
	 * Cache from element name to element. It stays null until getElements first runs; once built
	 * it is never rebuilt, even when it is empty.
	 */
	protected HashMap<String, IloPersistentModelElementBridge> _elements = null; 

	public IloPersistentModelBridge(String path, IPersistentFactory factory) {
		super(path, factory);
		
		// Handlers are registered before processFile so that each key already has its handler when
		// the file is processed.
		addDataHandler(THIS_OPL_MODEL_GET_SOLUTIONS, new ModelSolutionsResultHandler());
		addDataHandler(THIS_OPL_MODEL_GET_ELEMENTS, new StringSetResultHandler());
		addDataHandler(GET_INFO, new ModelInfoResultHandler());
		
		processFile(getFileName());
	}

	private String getFileName() {
		return "+model";
	}

	@Override
	public IModelElementBridge getElement(String name) {
		if (_elements == null) {
			getElements();
		}
		// A name that is not in the cache yields null, because HashMap.get returns null for a
		// missing key.
		return _elements.get(name);
	}

	@Override
	public IModelElementBridge[] getElements() {
		if (_elements == null) {
			_elements = new HashMap<String, IloPersistentModelElementBridge>();
			StringSetResultHandler resultHandler = (StringSetResultHandler) getHandler(THIS_OPL_MODEL_GET_ELEMENTS);
			// If an element name repeats, only the element made for its last occurrence is kept.
			// The returned array's order follows HashMap iteration, not the order of the handler's
			// result.
			for (String element : resultHandler.getResult()) {
				_elements.put(element, getFactory().createModelElement(element));
			}
		}

		return _elements.values().toArray(new IModelElementBridge[_elements.size()]);
	}

	DefaultSolution[] _solutions = null;
	@Override
	public ISolutionBridge[] getSolutions() {
		
		// Only the solution outside the pool (pool index -1) is kept
		if (_solutions == null) {
			// The result is always a one-element array. When no entry has pool index -1, slot 0
			// keeps the DefaultSolution as constructed. When several entries have it, the first
			// one wins because of the break.
			ModelSolutionsResultHandler resultHandler = (ModelSolutionsResultHandler) getHandler(THIS_OPL_MODEL_GET_SOLUTIONS);
			_solutions = new DefaultSolution[1];
			_solutions[0] = new DefaultSolution();
			for (ISolutionBridge sol : resultHandler.getResult()) {
				if (sol.getPoolIndex() == -1) {
					// The objective is copied only when the source solution has one; otherwise the
					// DefaultSolution's own objective is left in place.
					if (sol.hasObjective()) {
						_solutions[0].setObjective(sol.getObjective());
					}
					_solutions[0].setPoolIndex(-1);
					_solutions[0].setType(sol.getType());
					break;
				}
			}
		}
		
		return _solutions;
	}

	@Override
	public boolean hasMain() {
		return getInfoHandler().getHasMain();
	}

	@Override
	public boolean isCplex() {
		return getInfoHandler().getIsCplex();
	}

	@Override
	public boolean isMip() {
		return getInfoHandler().getIsMip();
	}

	@Override
	public boolean isOk() {
		return getInfoHandler().getIsOk();
	}

	@Override
	public boolean isSolutionAvailable() {
		return getInfoHandler().getIsSolutionAvailable();
	}

	private ModelInfoResultHandler getInfoHandler() {
		return (ModelInfoResultHandler) getHandler(GET_INFO);
	}

}
