/*
 * Marker interface with no members; it adds no behaviour to the classes that implement it.
 */
package unnamed;

public interface FrameContainer {
}
