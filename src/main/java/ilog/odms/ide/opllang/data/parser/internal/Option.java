package ilog.odms.ide.opllang.data.parser.internal;

/**
 * Options of a scan: the name of the file to read.
 */
public class Option
{

	private final String _fileName;

	/**
	 * The three flags are taken for the callers' sake and change nothing.
	 */
	public Option(String fileName, boolean flag1, boolean flag2, boolean flag3)
	{
		_fileName = fileName;
	}

	public String getFileName()
	{
		return _fileName;
	}
}
