package ilog.odms.ide.opllang.data.bridge.persistent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the data files of a run for the bridges.
 */
public class IloPersistentFileReader {

	/**
	 * Returns the whole text of the file, read as UTF-8. A missing file throws.
	 */
	public String readFile(String fileName) throws IOException {
		return new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.UTF_8);
	}
}
