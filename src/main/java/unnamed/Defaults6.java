/*
 * Holds one integer constant, FLAG_NONE, equal to zero.
 */
package unnamed;

public final class Defaults6 {
	public static final int FLAG_NONE = 0;
}
