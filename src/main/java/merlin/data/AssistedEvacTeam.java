/*
 * A team model object with no fields beyond MerlinObj's properties; it starts with no name.
 */
package merlin.data;

public class AssistedEvacTeam extends MerlinObj {
}
