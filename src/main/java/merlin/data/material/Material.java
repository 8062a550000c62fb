/*
 * A named building material that imported geometry refers to.
 */
package merlin.data.material;

import merlin.data.MerlinObj;

public class Material extends MerlinObj {
	public Material(String name) {
		super(name);
	}
}
