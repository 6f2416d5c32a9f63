/*
 * A marker interface with no methods to implement.
 */
package unnamed.keys;

public interface KeyMaterial {
}
