/*
 * A callback told when output completes, given an untyped payload.
 */
package unnamed;

public interface OutputListener {
    void onOutputComplete(Object payload);
}
