/*
 * Wraps an ApiCall so that each operation goes to the delegate. enqueue wraps the callback in a
 * Holder2 that also gets this call, and clone keeps the same owner around a cloned delegate.
 */
package unnamed;

public final class ForwardingCall implements ApiCall{
    public final ApiCall delegate;
    public final CallOwner owner;

    public ForwardingCall(CallOwner owner, ApiCall delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final CallTimeout timeout() {
        return delegate.timeout();
    }

    @Override
    public final void enqueue(CallCallback responseCallback) {
        // The callback is not passed on directly; the Holder2 holds both this wrapper and the
        // original callback.
        Holder2 forwardingCallback = new Holder2(this, responseCallback);
        delegate.enqueue(forwardingCallback);
    }

    @Override
    public final ApiResponse2 request() {
        return delegate.request();
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final ApiCall clone() {
        ApiCall clonedDelegate = delegate.clone();
        return new ForwardingCall(owner, clonedDelegate);
    }

    @Override
    public final boolean isExecuted() {
        return delegate.isExecuted();
    }
}
