// Replacement of the maker's thunderheadeng library: items with weights, drawn at random.
package thunderheadeng.util.stat;

import java.util.Map;
import java.util.Random;

public interface IUrn<T> {
	T getValue(Random r);

	Map<T, Double> weights();
}
