/*
 * Callback that receives a single int value.
 */
package unnamed;

public abstract class IntCallback {
    public abstract void onValue(int value);
}
