/*
 * Callback interface through which the data parser reports structure and values as events. Paired
 * start and end calls bracket elements, arrays, indexed arrays, tuples, named tuples, sets and
 * index tuples, while the add and setItem calls deliver values and keys. isOk is queried afterward
 * to report the outcome.
 */
package ilog.odms.ide.opllang.data.parser;

public interface ISimpleDataHandler
{
	boolean isOk();

	public abstract void startElement(String name);

	public abstract void endElement();

	public abstract void startArray();

	public abstract void endArray();

	public abstract void startIndexedArray();

	public abstract void endIndexedArray();

	public abstract void startTuple();

	public abstract void endTuple();

	public abstract void startNamedTuple();

	public abstract void endNamedTuple();

	public abstract void startSet();

	public abstract void endSet();

	public abstract void setItemIntIndex(int value);

	public abstract void setItemNumIndex(double value);

	public abstract void setItemStringIndex(String value);

	public abstract void setItemName(String value);

	public abstract void startItemIndexTuple();

	public abstract void endItemIndexTuple();

	public abstract void addIntItem(int value);

	public abstract void addNumItem(double value);

	public abstract void addStringItem(String value);
}
