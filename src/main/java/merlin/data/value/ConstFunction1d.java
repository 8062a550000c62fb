/*
 * A one-dimensional function that returns the same value for every x.
 */
package merlin.data.value;

public record ConstFunction1d(double value) implements IFunction1d {
	public double eval(double x) {
		return value;
	}
}
