/*
 * A Callable that returns the Thread running call(), so submitting it shows which thread ran it.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CurrentThreadCallable implements Callable {
    public CurrentThreadCallable() {
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return Thread.currentThread();
    }
}
