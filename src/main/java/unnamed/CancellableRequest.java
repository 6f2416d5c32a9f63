/*
 * Base for a request that an EventRouter owns while it is attached. detach removes the request
 * from the router's registry and, only when that removal succeeds, clears it from the dispatcher's
 * current slot and request lists before asking the dispatcher to update. setActive triggers the
 * same update, but only when the flag really changes.
 */
package unnamed;

import java.util.List;

public abstract class CancellableRequest {
    public EventRouter owner;
    public ComposeHelpersKt parent;
    public List requests;
    public List waiters;
    public boolean active;

    public CancellableRequest(ComposeHelpersKt parent, boolean active, int flags) {
        this.parent = parent;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.requests = emptyList;
        this.waiters = emptyList;
        this.active = active;
    }

    public void onChildAttached(ChildRequest child) {
    }

    public void onChildDetached(ChildRequest child) {
    }

    public void onStart() {
    }

    public abstract void refresh();

    public final void detach() {
        EventRouter router = this.owner;
        if(router != null && ((RequestRegistry)router.registry).unregister(this)) {
            RequestDispatcher dispatcher = (RequestDispatcher)router.handler;
            if(this.equals(dispatcher.current)) {
                // A current state of -1 gets onStart called before the dispatcher's current fields
                // are reset.
                if(dispatcher.currentState == -1) {
                    this.onStart();
                }
                dispatcher.current = null;
                dispatcher.currentState = 0;
                dispatcher.currentInfo = null;
            }
            dispatcher.requests.remove(this);
            dispatcher.waiters.remove(this);
            // Clearing owner makes a second detach, or a later setActive, stop before it reaches
            // any dispatcher.
            this.owner = null;
            dispatcher.update();
        }
    }

    public final void setActive(boolean active) {
        if(this.active != active) {
            this.active = active;
            EventRouter router = this.owner;
            if(router != null) {
                ((RequestDispatcher)router.handler).update();
            }
        }
    }
}
