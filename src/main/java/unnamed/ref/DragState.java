/*
 * Holds one mutable value of any type, with no checks on it.
 */
package unnamed.ref;

public final class DragState {
    public Object value;
}
