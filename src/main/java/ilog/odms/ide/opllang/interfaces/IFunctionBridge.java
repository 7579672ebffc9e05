package ilog.odms.ide.opllang.interfaces;

/**
 * A function, as its segments: start, end and value of each.
 */
public interface IFunctionBridge {

	int getNumberOfSegments();

	double getSegmentEnd(int index);

	double getSegmentStart(int index);

	double getSegmentValue(int index);
}
