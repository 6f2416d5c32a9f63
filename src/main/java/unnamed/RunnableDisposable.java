package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference implements Disposable {
    public final byte mode;

    @Override
    public final void dispose() {
        Object old;
        switch (mode) {
            case 0:
                if (this.get() != null && (old = this.getAndSet(null)) != null) {
                    ((Runnable) old).run();
                }
                return;
            default:
                Disposables.dispose(this);
                return;
        }
    }

    public RunnableDisposable(Object value) {
        mode = 0;
        super(value);
    }

    public RunnableDisposable() {
        mode = 1;
        super();
    }

    @Override
    public final boolean isDisposed() {
        switch (mode) {
            case 0:
                return this.get() == null;
            default:
                return Disposables.isDisposed((Disposable) this.get());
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
