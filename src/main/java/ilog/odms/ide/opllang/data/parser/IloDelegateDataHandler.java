/*
 * Forwards every parser event to a replaceable target handler, so one object can be given to the
 * parser while the real consumer changes. With no target set, events are silently dropped and isOk
 * returns false, which makes process report failure.
 */
package ilog.odms.ide.opllang.data.parser;

public class IloDelegateDataHandler extends IloAbstractSimpleDataHandler
{
	/**
	 * May be null; every forwarding method checks it before each call, so it can be set or cleared
	 * between events.
	 */
	protected ISimpleDataHandler	_delegate;

	/**
	 * Sets {@link #_delegate}.
	 * 
	 * @param delegate
	 *            DataHandler
	 */
	public void setDelegate(ISimpleDataHandler delegate)
	{
		_delegate = delegate;
	}

	@Override
	public void addIntItem(int value)
	{
		if (_delegate != null)
			_delegate.addIntItem(value);
	}

	@Override
	public void addNumItem(double value)
	{
		if (_delegate != null)
			_delegate.addNumItem(value);
	}

	@Override
	public void addStringItem(String value)
	{
		if (_delegate != null)
			_delegate.addStringItem(value);
	}

	@Override
	public void endArray()
	{
		if (_delegate != null)
			_delegate.endArray();
	}

	@Override
	public void endElement()
	{
		if (_delegate != null)
			_delegate.endElement();
	}

	@Override
	public void endIndexedArray()
	{
		if (_delegate != null)
			_delegate.endIndexedArray();
	}

	@Override
	public void endItemIndexTuple()
	{
		if (_delegate != null)
			_delegate.endItemIndexTuple();
	}

	@Override
	public void endNamedTuple()
	{
		if (_delegate != null)
			_delegate.endNamedTuple();
	}

	@Override
	public void endSet()
	{
		if (_delegate != null)
			_delegate.endSet();
	}

	@Override
	public void endTuple()
	{
		if (_delegate != null)
			_delegate.endTuple();
	}

	/**
	 * The verdict comes entirely from the target; this class keeps no success state of its own.
	 */
	@Override
	public boolean isOk()
	{
		if (_delegate != null)
			return _delegate.isOk();
		return false;
	}

	@Override
	public void setItemIntIndex(int value)
	{
		if (_delegate != null)
			_delegate.setItemIntIndex(value);
	}

	@Override
	public void setItemName(String value)
	{
		if (_delegate != null)
			_delegate.setItemName(value);
	}

	@Override
	public void setItemNumIndex(double value)
	{
		if (_delegate != null)
			_delegate.setItemNumIndex(value);
	}

	@Override
	public void setItemStringIndex(String value)
	{
		if (_delegate != null)
			_delegate.setItemStringIndex(value);
	}

	@Override
	public void startArray()
	{
		if (_delegate != null)
			_delegate.startArray();
	}

	/**
	 * The element name is passed through unchanged, including null.
	 */
	@Override
	public void startElement(String name)
	{
		if (_delegate != null)
			_delegate.startElement(name);
	}

	@Override
	public void startIndexedArray()
	{
		if (_delegate != null)
			_delegate.startIndexedArray();
	}

	@Override
	public void startItemIndexTuple()
	{
		if (_delegate != null)
			_delegate.startItemIndexTuple();
	}

	@Override
	public void startNamedTuple()
	{
		if (_delegate != null)
			_delegate.startNamedTuple();
	}

	@Override
	public void startSet()
	{
		if (_delegate != null)
			_delegate.startSet();
	}

	@Override
	public void startTuple()
	{
		if (_delegate != null)
			_delegate.startTuple();
	}
}
