/*
 * Guards each subscription. Subclasses implement subscribeActual, and subscribe passes a
 * NullPointerException through unchanged and rethrows fatal errors via Errors.throwIfFatal. Any
 * other failure becomes a NullPointerException with the original kept as its cause.
 */
package unnamed;

public abstract class SafeObservable<T> {

    public final void subscribe(final io.reactivex.Observer observer) {
        try {
            subscribeActual(observer);
        }
        catch (NullPointerException ex) {
            throw ex;
        }
        catch (Throwable t) {
            Errors.throwIfFatal(t);
            final NullPointerException ex2 = new NullPointerException("subscribeActual failed");
            ex2.initCause(t);
            throw ex2;
        }
    }

    public abstract void subscribeActual(io.reactivex.Observer observer);
}
