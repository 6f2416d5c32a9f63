/*
 * Keeps a set of lifecycle listeners and forwards start, stop and destroy events from a
 * LifecycleRegistry to each of them. The constructor registers the set as an observer, and a newly
 * added listener receives the current state right away.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashSet;

public final class LifecycleListenerSet implements ResultListener3, LifecycleAware {
    public final HashSet listeners = new HashSet<>();
    public final LifecycleRegistry lifecycle;

    public LifecycleListenerSet(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public final void onSuccess(Lifecycle2 listener) {
        this.listeners.add(listener);
        // Replays the current state to the new listener: DESTROYED gives onDestroy, STARTED or
        // later gives onStart, and anything earlier, such as CREATED, gives onStop. Adding a
        // listener already present leaves the set unchanged but still replays the state.
        LifecycleState currentState = this.lifecycle.currentState;
        if (currentState == LifecycleState.DESTROYED) {
            listener.onDestroy();
            return;
        }

        if (currentState.compareTo(LifecycleState.STARTED) >= 0) {
            listener.onStart();
            return;
        }

        listener.onStop();
    }

    @Override
    public final void onFailure(Lifecycle2 listener) {
        this.listeners.remove(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // Iterates the list built by Arithmetic.snapshot rather than the live set, and after
        // notifying every listener detaches itself from the owner's lifecycle, so later events are
        // no longer received.
        for (Lifecycle2 listener : (ArrayList<Lifecycle2>) Arithmetic.snapshot(this.listeners)) {
            listener.onDestroy();
        }

        owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        for (Lifecycle2 listener : (ArrayList<Lifecycle2>) Arithmetic.snapshot(this.listeners)) {
            listener.onStart();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        for (Lifecycle2 listener : (ArrayList<Lifecycle2>) Arithmetic.snapshot(this.listeners)) {
            listener.onStop();
        }

    }
}
