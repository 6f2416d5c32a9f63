/*
 * Supplies one untyped value on demand through its single get method.
 */
package unnamed;

public interface ValueProvider3 {
    Object get();
}
