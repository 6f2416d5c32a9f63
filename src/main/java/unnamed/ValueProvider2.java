/*
 * Single-method interface that supplies an untyped value on demand through get().
 */
package unnamed;

public interface ValueProvider2 {
    Object get();
}
