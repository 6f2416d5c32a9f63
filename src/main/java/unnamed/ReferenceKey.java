package unnamed;

/**
 * The key ReferenceMapSweeper's map holds; its users read no member of it.
 */
public interface ReferenceKey {
}
