/*
 * Callback interface that is told when something stops and when its index changes.
 */
package unnamed;

public interface StateListener {
    void onStop();

    void onIndexChanged(int newIndex);
}
