/*
 * An occupant profile: a model object with only MerlinObj's properties, starting unnamed.
 */
package merlin.data.egress.agents;

import merlin.data.MerlinObj;

public class OccProfile extends MerlinObj {
}
