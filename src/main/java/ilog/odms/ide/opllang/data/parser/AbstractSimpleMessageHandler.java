/*
 * Receives parser messages through IMessageHandler, counts them, and formats their locations as
 * text for an optional debug trace. It then sends each message to a subclass hook as either a
 * warning or an error. Subclasses implement only handleWarning and handleError, and the counter is
 * already incremented when those run.
 */
package ilog.odms.ide.opllang.data.parser;

import ilog.odms.ide.opllang.data.internal.IloDebugOptions;

import lpg.runtime.IMessageHandler;
import lpg.runtime.ParseErrorCodes;

public abstract class AbstractSimpleMessageHandler implements IMessageHandler
{
	/**
	 * Count of messages received since construction or the last reset.
	 */
	private int _messages;

	protected AbstractSimpleMessageHandler()
	{
	}

	public void reset()
	{
		_messages = 0;
	}

	public int getMessages()
	{
		return _messages;
	}

	protected void handleMessageFallback(String message, String[] infos,
			String filename, String location)
	{
		if (IloDebugOptions.DEBUG_SCAN)
			System.out.println("=== MESSAGE #" + _messages + " " + this + ": " + message //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ " " + infos + " at " + filename + ":" + location); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	protected abstract void handleWarning(String message, int offset,
			int length);

	protected abstract void handleError(String message, int offset, int length);

	/**
	 * Reads a six-entry array as offset, length, start line, start column, end line and end
	 * column. For example, {10, 5, 2, 3, 2, 8} gives "2:3-2:8#10+5", and null gives an empty
	 * string.
	 */
	private String toLocationString(int[] location)
	{
		if (location == null)
			return "";
		StringBuffer builder = new StringBuffer();
		builder.append(location[2]); // startLine
		builder.append(':');
		builder.append(location[3]); // startColumn
		builder.append('-');
		builder.append(location[4]); // endLine
		builder.append(':');
		builder.append(location[5]); // endColumn
		builder.append('#');
		builder.append(location[0]);
		builder.append('+');
		builder.append(location[1]);

		return builder.toString();
	}

	public final void handleMessage(int errorCode, int[] msgLocation,
			int[] errorLocation, String filename, String[] errorInfo)
			throws IloAbstractSimpleDataHandler.DataException
	{
		_messages++;
		StringBuffer builder = new StringBuffer();
		if (msgLocation != null)
			builder.append(toLocationString(msgLocation));
		if (errorLocation != null)
		{
			// When both locations are present they are joined with '|', as in
			// "2:3-2:8#10+5|2:4-2:6#11+2".
			if (msgLocation != null)
				builder.append('|');
			builder.append(toLocationString(errorLocation));
		}
		// errorCode is used directly as an array index, so it must lie within the message table.
		String message = ParseErrorCodes.errorMsgText[errorCode];
		handleMessageFallback(message, errorInfo, filename, builder.toString());
		// The offset and length are the first two entries of the message location.
		int offset = msgLocation == null ? -1 : msgLocation[0];
		int length = msgLocation == null ? 0 : msgLocation[1];
		// Only the rule-warning code goes to handleWarning; every other code is treated as an
		// error.
		if (errorCode == ParseErrorCodes.ERROR_RULE_WARNING_CODE)
			handleWarning(message, offset, length);
		else
			handleError(message, offset, length);
	}
}
