package unnamed;

/**
 * Base of the elements of a vector drawable's tree (paths such as PathHolder); the elements
 * themselves carry the data.
 */
public abstract class VectorElement {
}
