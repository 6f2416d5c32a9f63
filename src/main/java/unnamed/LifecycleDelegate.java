/*
 * Observes a lifecycle and forwards its start, stop and destroy events to a LifecycleHandler, each
 * through its own annotated method.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.Lifecycle;

public final class LifecycleDelegate implements androidx.lifecycle.LifecycleObserver {
    public final LifecycleHandler handler;
    /**
     * Stored but not read by these methods.
     */
    public final LifecycleOwner owner;

    public LifecycleDelegate(LifecycleOwner owner, LifecycleHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        // Hands on the owner given with the event, not the stored field.
        handler.handleStop(owner);
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        handler.handleDestroy(owner);
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        handler.handleStart(owner);
    }
}
