package merlin.data;

import java.util.Collection;
import java.util.List;

import merlin.data.material.Material;

/**
 * Imported geometry in the model that refers to the materials it uses; the list given is stored
 * and returned as is.
 */
public class ImportedGeom extends MerlinObj {
	private final List<Material> d_materials;

	public ImportedGeom(String name, List<Material> materials) {
		super(name);
		d_materials = materials;
	}

	public Collection<?> getReferences() {
		return d_materials;
	}
}
