package merlin.data;

/**
 * A property key that is matched by identity and carries the value read when none is set.
 */
public class PropKey {
	public final Object defVal;

	public PropKey(Object defVal) {
		this.defVal = defVal;
	}
}
