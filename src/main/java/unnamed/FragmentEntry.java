/*
 * Record for one fragment: an id, the fragment, four animation ints, a hidden flag, and a maximum
 * and current lifecycle state.
 */
package unnamed;

public final class FragmentEntry {
    public int id;
    public androidx.fragment.app.Fragment fragment;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public boolean hidden;
    public LifecycleState maxState;
    public LifecycleState currentState;

    public FragmentEntry(int id, androidx.fragment.app.Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
        this.hidden = false;
        // Both lifecycle states start at RESUMED.
        LifecycleState lifecycleState0 = LifecycleState.RESUMED;
        this.maxState = lifecycleState0;
        this.currentState = lifecycleState0;
    }

    /**
     * The value of hide is not read; choosing this constructor alone marks the entry hidden.
     */
    public FragmentEntry(int id, androidx.fragment.app.Fragment fragment, int hide) {
        this.id = id;
        this.fragment = fragment;
        this.hidden = true;
        LifecycleState lifecycleState0 = LifecycleState.RESUMED;
        this.maxState = lifecycleState0;
        this.currentState = lifecycleState0;
    }

    /**
     * Leaves every field at its Java default, so both states are null.
     */
    public FragmentEntry() {}
}
