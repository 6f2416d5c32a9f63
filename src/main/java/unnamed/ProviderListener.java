/*
 * Declares an empty interface; it has no members, only marks types.
 */
package unnamed;

public interface ProviderListener {
}
