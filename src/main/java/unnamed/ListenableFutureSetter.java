/*
 * Links this future to another ListenableFuture so that the other's result becomes this one's. If
 * the other future is already done, its value is copied in with one compare-and-set. Otherwise a
 * ListenerHolder is installed as the pending value and registered on the other future with a
 * direct executor. The method returns true only when this call won the race to set the value.
 */
package unnamed;

public final class ListenableFutureSetter extends AbstractFuture {

    public final boolean setFuture(ListenableFuture future) {
        Object value = this.value;
        if (value == null) {
            if (future.isDone()) {
                Object valueFromFailure = AbstractFuture.getFutureValue(future);
                if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, valueFromFailure)) {
                    AbstractFuture.complete(this);
                    return true;
                }
                return false;
            }
            ListenerHolder listener = new ListenerHolder(this, future);
            if (AbstractFuture.ATOMIC_HELPER.casValue(this, null, listener)) {
                try {
                    future.addListener(listener, DirectExecutor.INSTANCE);
                    return true;
                } catch (Throwable th) {
                    Failure failure;
                    try {
                        failure = new Failure(th);
                    } catch (Throwable th2) {
                        failure = Failure.FALLBACK_INSTANCE;
                    }
                    AbstractFuture.ATOMIC_HELPER.casValue(this, listener, failure);
                    return true;
                }
            }
            value = this.value;
        }
        // A call that loses to a cancellation cancels the incoming future too, passing on whether
        // that cancellation interrupted.
        if (value instanceof Cancellation) {
            future.cancel(((Cancellation) value).wasInterrupted);
        }
        return false;
    }
}
