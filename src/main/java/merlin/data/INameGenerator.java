package merlin.data;

/**
 * Produces default names in sequence: the current one, or advances and returns the next.
 */
public interface INameGenerator {
	String getCurrentName();

	String nextName();
}
