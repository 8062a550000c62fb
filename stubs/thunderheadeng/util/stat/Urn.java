// Replacement of the maker's thunderheadeng library.
package thunderheadeng.util.stat;

import java.util.Map;
import java.util.Random;

public record Urn<T>(Map<T, Double> weights) implements IUrn<T> {
	public Urn(T v) {
		this(Map.of(v, 1.0));
	}

	public T getValue(Random r) {
		double x = r.nextDouble() * weights.values().stream().mapToDouble(Double::doubleValue).sum();
		T last = null;
		for ( Map.Entry<T, Double> e : weights.entrySet() ) {
			last = e.getKey();
			if ( (x -= e.getValue()) < 0 )
				break;
		}
		return last;
	}
}
