/*
 * Stores a model object's name and other values in a map keyed by PropKey, falling back to each
 * key's default. clone copies the map so that clones can change properties independently.
 */
package merlin.data;

import java.util.HashMap;

import lombok.SneakyThrows;

// a model object: its name and property values
public class MerlinObj implements ICompElement, Cloneable {
	/**
	 * The default is null, so an object built with the no-argument constructor has no name.
	 */
	public static final PropKey PROP_NAME = new PropKey(null);

	private HashMap<Object, Object> d_props = new HashMap<>();

	public MerlinObj() {}

	public MerlinObj(String name) {
		setName(name);
	}

	public Object getProperty(Object key) {
		// The default is computed before the lookup, so every key must be a PropKey even when a
		// value is stored. A key set to null reads as null, not as its default.
		return d_props.getOrDefault(key, ((PropKey) key).defVal);
	}

	public void setProperty(Object key, Object value) {
		d_props.put(key, value);
	}

	public String getName() {
		return (String) getProperty(PROP_NAME);
	}

	public void setName(String name) {
		setProperty(PROP_NAME, name);
	}

	@SneakyThrows
	@SuppressWarnings("unchecked")
	public MerlinObj clone() {
		MerlinObj o = (MerlinObj) super.clone();
		// The copy is shallow: the map is new, but its values are shared with the original.
		o.d_props = (HashMap<Object, Object>) d_props.clone();
		return o;
	}

	public String toString() {
		// Returns the name, which is null for an unnamed object.
		return getName();
	}
}
