package merlin.data;

import java.util.Collection;
import java.util.List;

/**
 * Any model object with a name and, by default, no references to others.
 */
public interface IMerlinObj {
	String getName();

	// the model objects that this one uses
	default Collection<?> getReferences() {
		return List.of();
	}
}
