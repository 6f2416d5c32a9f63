/*
 * Declares an empty interface, so it serves only as a type.
 */
package unnamed;

public interface SizeContext {
}
