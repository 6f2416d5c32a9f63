/*
 * Checked exception type with no members beyond those of Exception.
 */
package unnamed;

public final class GenericException2 extends Exception {
}
