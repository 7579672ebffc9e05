package ilog.odms.ide.opllang.interfaces;

/**
 * A map whose values are functions: the segments of each row's function.
 */
public interface IFunctionMapBridge extends IMapBridge {

	int getNumberOfSegments(int row);

	double getSegmentEnd(int row, int index);

	double getSegmentStart(int row, int index);

	double getSegmentValue(int row, int index);
}
