/*
 * Marks model elements that sit on floors and have bounds.
 */
package merlin.data.egress.geom;

import merlin.data.ICompElement;
import merlin.geom.IMerlinGeomSrc;

public interface IEgressComp extends ICompElement, IMerlinGeomSrc {
}
