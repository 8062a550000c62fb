// Replacement of the maker's thunderheadeng library: a change of the model; it carries nothing here.
package thunderheadeng.util;

public class Events {
}
