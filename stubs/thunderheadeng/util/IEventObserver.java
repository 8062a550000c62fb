// Replacement of the maker's thunderheadeng library.
package thunderheadeng.util;

public interface IEventObserver {
	void update(Events evts);
}
