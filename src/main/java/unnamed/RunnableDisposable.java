/*
 * A Disposable over an AtomicReference, working in one of two modes. Mode 0 holds a Runnable that
 * runs on first dispose. Mode 1 holds a Disposable managed by RxJava's DisposableHelper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class RunnableDisposable extends AtomicReference implements Disposable {
    public final byte mode;

    @Override
    public final void dispose() {
        Object old;
        switch (mode) {
            case 0:
                // getAndSet(null) claims the Runnable atomically, so at most one caller runs it
                // even under concurrent dispose; the get() check first skips the write once
                // disposed.
                if (this.get() != null && (old = this.getAndSet(null)) != null) {
                    ((Runnable) old).run();
                }
                return;
            default:
                // DisposableHelper swaps in its disposed marker and disposes the Disposable held
                // before.
                DisposableHelper.dispose(this);
                return;
        }
    }

    public RunnableDisposable(Object value) {
        super(value);
        mode = 0;
    }

    public RunnableDisposable() {
        super();
        mode = 1;
    }

    @Override
    public final boolean isDisposed() {
        switch (mode) {
            case 0:
                // In mode 0, a null reference means disposed; passing a null value to the
                // constructor makes it disposed from the start.
                return this.get() == null;
            default:
                return DisposableHelper.isDisposed((Disposable) this.get());
        }
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return "RunnableDisposable(disposed=" + this.isDisposed() + ", " + String.valueOf((Object) this.get()) + ")";
            default:
                return super.toString();
        }
    }
}
