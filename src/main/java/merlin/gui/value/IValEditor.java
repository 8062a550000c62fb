/*
 * Anything that can hand over the Swing component used to edit a value.
 */
package merlin.gui.value;

import java.awt.Component;

public interface IValEditor {
	Component getComponent();
}
