/*
 * Passes user-facing text through unchanged, so every label shown is the literal argument.
 */
package merlin;

public class Intl {
	// there are no translations: the text itself is shown
	public static String intl(String text) {
		return text;
	}
}
