package ilog.odms.ide.opllang.interfaces;

/**
 * A map whose values are tuples, with their schema.
 */
public interface ITupleMapBridge extends IMapBridge {

	/**
	 * The least and the greatest value found in a range of rows.
	 */
	class Pair {
		private final int _min;
		private final int _max;

		public Pair(int min, int max) {
			_min = min;
			_max = max;
		}

		public int getMin() {
			return _min;
		}

		public int getMax() {
			return _max;
		}
	}

	ITupleSchemaBridge getSchema();

	Pair getMinMaxValueInRange(int minCol, int maxCol, int start, int end);
}
