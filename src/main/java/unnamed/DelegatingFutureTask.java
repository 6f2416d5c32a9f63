/*
 * Runs either an AsyncCallable or a plain Callable for an owning CallableFutureTask and pushes the
 * outcome into that owner. The kind byte, fixed by whichever constructor was used, picks the
 * branch in every method. Kind 0 holds an AsyncCallable whose call() yields a ListenableFuture,
 * which b() hands to setFuture. Kind 1 holds a Callable whose value b() hands to setValue.
 * Failures of both kinds reach the owner through setException, and d() reports completion by
 * asking the owner.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DelegatingFutureTask extends AbstractFutureTask {
    /**
     * 0 for the AsyncCallable constructor, 1 for the Callable constructor; the casts in b(), e()
     * and f() rely on it matching the stored object.
     */
    public final byte kind;
    public final CallableFutureTask owner;
    public final Object callable;

    public DelegatingFutureTask(CallableFutureTask owner, AsyncCallable asyncCallable) {
        super((byte) 0);
        this.kind = (byte) 0;
        this.owner = owner;
        this.callable = asyncCallable;
    }

    public DelegatingFutureTask(CallableFutureTask owner, Callable callable) {
        super((byte) 0);
        this.kind = (byte) 1;
        this.owner = owner;
        // getClass() on a null callable throws NullPointerException, so a null Callable is
        // rejected at construction.
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public final void a(Throwable t) {
        byte b = this.kind;
        FutureBase futureBase = this.owner;
        switch (b) {
            case 0:
                futureBase.setException(t);
                break;
            default:
                futureBase.setException(t);
                break;
        }
    }

    @Override
    public final void b(Object obj) {
        byte b = this.kind;
        FutureBase futureBase = this.owner;
        switch (b) {
            case 0:
                // For kind 0 the object must be a ListenableFuture, or this cast throws
                // ClassCastException.
                futureBase.setFuture((ListenableFuture) obj);
                break;
            default:
                futureBase.setValue(obj);
                break;
        }
    }

    @Override
    public final boolean d() {
        byte b = this.kind;
        FutureBase futureBase = this.owner;
        switch (b) {
            case 0:
                return futureBase.isDone();
            default:
                return futureBase.isDone();
        }
    }

    @Override
    public final Object e() throws Exception {
        byte b = this.kind;
        Object obj = this.callable;
        switch (b) {
            case 0:
                AsyncCallable asyncCallable = (AsyncCallable) obj;
                ListenableFuture future = asyncCallable.call();
                // Guards against call() returning null; the message points to
                // immediateFuture(null) as the way to return an empty result.
                MoneyFieldUtils.checkNotNullWithMessage(future, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncCallable);
                return future;
            default:
                return ((Callable) obj).call();
        }
    }

    @Override
    public final String f() {
        // The description comes from the wrapped callable's own toString, whichever kind it is.
        switch (this.kind) {
            case 0:
                return ((AsyncCallable) this.callable).toString();
            default:
                return ((Callable) this.callable).toString();
        }
    }
}
