/*
 * Keeps an ordered, mutable member list for a model object that holds others, and filters or
 * replaces that list.
 */
package merlin.data;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

// a model object that holds others
public class Composite<T extends ICompElement> extends MerlinObj {
	private final List<T> d_members = new ArrayList<>();

	public Composite(String name) {
		super(name);
	}

	// the members themselves, not a copy
	public List<T> getMembers() {
		return d_members;
	}

	public <U> List<U> getMembers(Class<U> type) {
		// Returns a fresh list of the members that are instances of type, in order; changes to it
		// do not reach the composite.
		return d_members.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	public void setMembers(List<? extends T> members) {
		// Clears before copying, so members must not be this composite's own list, or the
		// composite ends up empty.
		d_members.clear();
		d_members.addAll(members);
	}

	public void add(T obj) {
		d_members.add(obj);
	}
}
