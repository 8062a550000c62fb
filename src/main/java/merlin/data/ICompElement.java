package merlin.data;

/**
 * Model elements with keyed properties, renaming and cloning. The two sentinel objects mark mixed
 * or missing values by identity.
 */
public interface ICompElement extends IMerlinObj {
	Object NON_UNIFORM = new Object();
	Object NOT_SUPPORTED = new Object();

	Object getProperty(Object key);

	void setProperty(Object key, Object value);

	void setName(String name);

	ICompElement clone() throws CloneNotSupportedException;
}
