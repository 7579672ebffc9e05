package ilog.odms.ide.opllang.data.bridge.persistent;

import ilog.odms.ide.opllang.data.bridge.handler.IntegerResultHandler;

/**
 * Reads the persistent bridge version.
 */
public class IloPersistentVersionBridge extends IloPersistentBridge {
	private static final String VERSION = "bridgeVersion";
	
	/**
	 * Takes a file reader instead of a factory and always reads the fixed "+version" file.
	 */
	public IloPersistentVersionBridge(String path, IloPersistentFileReader fileReader) {
		super(path, fileReader);
		
		addDataHandler(VERSION, new IntegerResultHandler());

		processFile(getFileName());
	}
	
	private String getFileName() {
		return "+version";
	}

	/**
	 * Gets the version from the data, or 1 when it could not be read
	 * 
	 * @return integer of version
	 */
	public int getVersion() {
		IntegerResultHandler handler = (IntegerResultHandler) getHandler(VERSION);
		// A failed read falls back to version 1 rather than raising an error.
		if (!handler.isOk())
			return 1;
		
		return handler.getResult();
	}
	

}
