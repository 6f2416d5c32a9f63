/*
 * Declares a pair of start and stop callbacks for navigation listeners.
 */
package unnamed;

public interface NavigationCallbacks {
    void onStart();

    void onStop();
}
