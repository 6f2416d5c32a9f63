package unnamed;

/**
 * Runnable that either just calls target.update, or first hands target.pendingState to each
 * callback, sets target.dispatched and then calls update; kind picks the path.
 */
public final class PendingAction implements Runnable {

    public final byte kind;

    public final CallbackHost target;

    public PendingAction(CallbackHost target, byte type) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.update();
                break;
            // Any kind other than 0 takes the dispatch path.
            default:
                for (HostCallback stopCallback : target.callbacks) {
                    stopCallback.dispatch(target.pendingState);
                }
                target.dispatched = true;
                target.update();
        }
    }
}
