/*
 * Accepts every parser event and discards it, so a parse can run for its diagnostics alone without
 * building any data.
 */
package ilog.odms.ide.opllang.data.parser;

public class IloNopSimpleDataHandler extends IloAbstractSimpleDataHandler
{
	@Override
	public void addIntItem(int value)
	{
	}

	@Override
	public void addNumItem(double value)
	{
	}

	@Override
	public void addStringItem(String value)
	{
	}

	@Override
	public void endArray()
	{
	}

	@Override
	public void endElement()
	{
	}

	@Override
	public void endIndexedArray()
	{
	}

	@Override
	public void endItemIndexTuple()
	{
	}

	@Override
	public void endNamedTuple()
	{
	}

	@Override
	public void endSet()
	{
	}

	@Override
	public void endTuple()
	{
	}

	/**
	 * Always false, so process on this handler returns false even for input that parses without
	 * errors. Its result cannot be used to detect success.
	 */
	@Override
	public boolean isOk()
	{
		return false;
	}

	@Override
	public void setItemIntIndex(int value)
	{
	}

	@Override
	public void setItemName(String value)
	{
	}

	@Override
	public void setItemNumIndex(double value)
	{
	}

	@Override
	public void setItemStringIndex(String value)
	{
	}

	@Override
	public void startArray()
	{
	}

	@Override
	public void startElement(String name)
	{
	}

	@Override
	public void startIndexedArray()
	{
	}

	@Override
	public void startItemIndexTuple()
	{
	}

	@Override
	public void startNamedTuple()
	{
	}

	@Override
	public void startSet()
	{
	}

	@Override
	public void startTuple()
	{
	}
}
