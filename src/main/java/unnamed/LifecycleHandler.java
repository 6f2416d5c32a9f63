package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Handles a lifecycle owner's start, stop and destroy.
 */
public interface LifecycleHandler {
    void handleStart(LifecycleOwner owner);

    void handleStop(LifecycleOwner owner);

    void handleDestroy(LifecycleOwner owner);
}
