/*
 * Base for data handlers that can parse a string into themselves. process runs a new parser over
 * the text, sends events to this handler and diagnostics to a default message handler, then
 * returns the handler's own isOk verdict. Also supplies an exception type that carries a file
 * name, a location and detail lines.
 */
package ilog.odms.ide.opllang.data.parser;

import ilog.odms.ide.opllang.data.internal.IloDebugOptions;

public abstract class IloAbstractSimpleDataHandler implements ISimpleDataHandler
{
	public static class DataException extends RuntimeException
	{
		private static final long serialVersionUID = 1L;

		private final String _filename;
		private final String _location;
		private final String _message;
		String[] _infos;

		DataException(String filename, String location, String message,
				String[] infos)
		{
			_filename = filename;
			_location = location;
			_message = message;
			_infos = infos;
		}

		/**
		 * For filename "a.dat", location "2:3", message "bad" and infos {"x"}, this yields
		 * "a.dat(2:3): bad\n x\n". Without infos only the first line remains.
		 */
		@Override
		public String getMessage()
		{
			StringBuilder message = new StringBuilder();
			message.append(_filename + "(" + _location + "): " + _message);
			if (_infos != null)
			{
				message.append('\n');
				for (int i = 0; i < _infos.length; i++)
					message.append(" " + _infos[i] + "\n");
			}
			return message.toString();
		}
	}

	public static class DefaultSimpleMessageHandler extends
			AbstractSimpleMessageHandler
	{
		/**
		 * Prints only when DEBUG is set; otherwise the error is counted and dropped, so failures
		 * must show up through isOk.
		 */
		@Override
		protected void handleError(String message, int offset, int length)
		{
			if (IloDebugOptions.DEBUG)
				System.out.println("=== ERROR #" + getMessages() + ": " + message + " at " + offset + "+" + length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}

		@Override
		protected void handleWarning(String message, int offset, int length)
		{
			if (IloDebugOptions.DEBUG)
				System.out.println("=== WARNING #" + getMessages() + ": " + message + " at " + offset + "+" + length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
	}

	/**
	 * A null value fails at toCharArray. Each call builds a fresh parser, so no parse state
	 * carries over between calls.
	 */
	public boolean process(String value)
	{
		SimpleDataParser parser = new SimpleDataParser(value.toCharArray(),
				new DefaultSimpleMessageHandler());
		parser.process(this);
		return isOk();
	}
}
