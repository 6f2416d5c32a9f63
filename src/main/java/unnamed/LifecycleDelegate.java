package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Forwards ON_START, ON_STOP and ON_DESTROY to the handler. The owner passed is the one from the
 * event, not the owner field.
 */
public final class LifecycleDelegate implements LifecycleObserver2 {
    public final LifecycleHandler handler;
    public final FlowOwner2 owner;

    public LifecycleDelegate(FlowOwner2 owner, LifecycleHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @OnLifecycleEvent2(Lifecycle.Event.ON_STOP)
    public void onStop(FlowOwner2 owner) {
        handler.handleStop(owner);
    }

    @OnLifecycleEvent2(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(FlowOwner2 owner) {
        handler.handleDestroy(owner);
    }

    @OnLifecycleEvent2(Lifecycle.Event.ON_START)
    public void onStart(FlowOwner2 owner) {
        handler.handleStart(owner);
    }
}
