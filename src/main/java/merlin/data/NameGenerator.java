package merlin.data;

/**
 * Appends a counter starting at 1 to a fixed base, and nextName increments before building.
 * Example: base Profile gives Profile 1, then Profile 2.
 */
public class NameGenerator implements INameGenerator {
	private final String d_base;
	private int d_count = 1;

	public NameGenerator(String base) {
		d_base = base;
	}

	public String getCurrentName() {
		return d_base + " " + d_count;
	}

	public String nextName() {
		d_count++;
		return getCurrentName();
	}
}
