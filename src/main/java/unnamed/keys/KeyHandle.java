/*
 * A marker interface; it declares no methods at all.
 */
package unnamed.keys;

public interface KeyHandle {
}
