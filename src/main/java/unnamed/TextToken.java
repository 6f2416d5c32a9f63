/*
 * Immutable wrapper around a single text string, fixed at construction.
 */
package unnamed;

public final class TextToken {
	public final String text;

	public TextToken(String text) {
		super();
		this.text = text;
	}
}
