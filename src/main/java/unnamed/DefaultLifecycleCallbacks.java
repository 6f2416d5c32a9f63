package unnamed;

public interface DefaultLifecycleCallbacks extends androidx.lifecycle.LifecycleObserver {
    default void onCreate(FlowOwner2 owner) {
    }

    default void onDestroy(FlowOwner2 owner) {
    }

    default void onPause(FlowOwner2 owner) {
    }

    default void onResume(FlowOwner2 owner) {
    }

    default void onStart(FlowOwner2 owner) {
    }

    default void onStop(FlowOwner2 owner) {
    }
}
