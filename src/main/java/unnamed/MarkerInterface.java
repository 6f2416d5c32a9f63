/*
 * Interface that adds no members of its own to ValueProvider3.
 */
package unnamed;

public interface MarkerInterface extends ValueProvider3 {
}
