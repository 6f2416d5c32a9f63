/*
 * Declares an empty final class; it has no members at all.
 */
package unnamed;

public final class AfMode {
}
