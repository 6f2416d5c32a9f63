/*
 * An observable that, on each subscription, wraps the observer in a ForwardingObserver tagged with
 * byte 1 and passes it to the stored dispatcher's dispatch.
 */
package unnamed;

public final class EventForwarder2 extends SafeObservable {
    public final PermissionRequest3 dispatcher;

    public EventForwarder2(PermissionRequest3 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        ForwardingObserver forwardingObserver = new ForwardingObserver((byte) 1, observer);
        this.dispatcher.dispatch(forwardingObserver);
    }
}
