/*
 * Input that belongs to an EventRouter. cancelInput resets the router's InputTracker when this
 * input is the tracker's current one in phase -1, then marks the input as not added. setActive
 * does nothing here unless a subclass overrides it.
 */
package unnamed;

public abstract class DispatchableInput {

    public EventRouter dispatcher;
    public boolean added;

    public void setActive(boolean active) {
    }


    public final void cancelInput() {
        EventRouter dispatcher = this.dispatcher;
        if (dispatcher != null) {
            if (!added) {
                dispatcher.startRequest(this, null);
            }
            InputTracker gestureHandler = (InputTracker) dispatcher.handler;
            TaggedCallback focusManager = (TaggedCallback) dispatcher.owner;
            // only the currently tracked input is reset
            if (this.equals(gestureHandler.currentInput) && -1 == gestureHandler.phase) {
                CancellableRequest gesture = gestureHandler.pending;
                if (gesture == null) {
                    gesture = gestureHandler.findRequest(-1);
                }

                // The tracker's pending request, phase and current input are cleared before the
                // refresh or the fallback action runs.
                gestureHandler.pending = null;
                gestureHandler.phase = 0;
                gestureHandler.currentInput = null;
                // When no pending request is found, the owner's fallback action runs instead of a
                // refresh.
                if (gesture == null) {
                    ActionHandler3 eventBus = (ActionHandler3) focusManager.target;
                    eventBus.action.run();
                } else {
                    gesture.refresh();
                }

                gestureHandler.status.setValue(IdleState2.INSTANCE);
            }
            this.added = false;

        } else {
            // Calling this while no dispatcher is set reports through Logger3.fail instead of
            // cancelling.
            Logger3.fail("This input is not added to any dispatcher.");
        }

    }
}
