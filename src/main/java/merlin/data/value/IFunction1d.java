/*
 * A function from one double to another, evaluated by eval.
 */
package merlin.data.value;

public interface IFunction1d {
	double eval(double x);
}
