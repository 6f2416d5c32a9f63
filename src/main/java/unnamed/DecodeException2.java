/*
 * Checked exception type that adds no members to Exception.
 */
package unnamed;

public final class DecodeException2 extends Exception {
}
