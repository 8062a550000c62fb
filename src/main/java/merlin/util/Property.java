/*
 * A value holder that can also mark a value as differing across several objects. nonUniform always
 * returns the same shared instance, so it can be recognized by identity; its get returns null,
 * just as of(null) does.
 */
package merlin.util;

public class Property<T> {
	private static final Property<?> NON_UNIFORM = new Property<>(null);

	private final T d_value;

	private Property(T value) {
		d_value = value;
	}

	public static <T> Property<T> of(T value) {
		return new Property<>(value);
	}

	public static Property<?> nonUniform() {
		return NON_UNIFORM;
	}

	public T get() {
		return d_value;
	}
}
