/*
 * Runs an abstract compute() at most once and lets any number of callers block for its value. The
 * state moves from IDLE to RUNNING through a compare-and-set in run(). It then moves to DONE with
 * the value, or to FAILED with the throwable, both stored in the same result field, and run()
 * wakes every thread parked in awaitCompletion() on this object's monitor. get() and getOrNull()
 * loop on the state. An idle future is computed on the calling thread, unless that thread is the
 * Android main thread, which only waits for some other thread to call run().
 */
package unnamed;

import unnamed.futures.ValueProvider4;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BlockingFuture implements ValueProvider4, Runnable {
    private static final int IDLE = 0;
    private static final int RUNNING = 1;
    private static final int DONE = 2;
    private static final int FAILED = 999;

    /**
     * Main-looper thread, filled in lazily on the first IDLE read; the writes are unsynchronized,
     * but every writer stores the same thread.
     */
    public static Thread mainThread;

    /**
     * Stays IDLE until a single run() wins the compare-and-set; DONE and FAILED are never left
     * once set.
     */
    public final AtomicInteger state = new AtomicInteger(IDLE);
    /**
     * Holds the computed value after DONE or the caught throwable after FAILED; it is written
     * before the atomic state is set, so a reader that sees DONE or FAILED also sees it.
     */
    public volatile Object result;

    public abstract Object compute();

    @Override
    public final boolean isDone() {
        int s = state.get();
        // Any state other than IDLE or RUNNING counts as finished, so FAILED also reports done.
        return s != IDLE && s != RUNNING;
    }

    @Override
    public final Object getOrNull() {
        // Loops because awaitCompletion() and run() return no value; the next pass reads the
        // settled state, and a thread that loses the race inside run() finds RUNNING and waits.
        do {
            int currentState = state.get();
            switch (currentState) {
                case IDLE: {
                    Thread main = BlockingFuture.mainThread;
                    if (main == null) {
                        main = Looper.getMainLooper().getThread();
                        BlockingFuture.mainThread = main;
                    }
                    // The main thread only waits; another thread has to compute
                    if (Thread.currentThread() == main) {
                        awaitCompletion();
                    } else {
                        run();
                    }
                    break;
                }
                case RUNNING:
                    awaitCompletion();
                    break;
                case DONE:
                    return this.result;
                case FAILED:
                    // A failure ends as null here; the stored throwable is not exposed by this
                    // method.
                    return null;
                default:
                    // Unknown state: read it again
                    break;
            }
        } while (true);
    }

    public final void awaitCompletion() {
        // Waits on this object's monitor, the same one run() notifies; re-checking isDone() in the
        // loop covers spurious wakeups and a run() that finished before wait() was reached.
        synchronized (this) {
            while (!isDone()) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    // The InterruptedException itself escapes unchecked, without being wrapped.
                    throw sneakyThrow(e);
                }
            }
        }
    }

    @Override
    public final Object get() {
        do {
            int currentState = state.get();
            switch (currentState) {
                case IDLE: {
                    Thread main = BlockingFuture.mainThread;
                    if (main == null) {
                        main = Looper.getMainLooper().getThread();
                        BlockingFuture.mainThread = main;
                    }
                    // The main thread only waits; another thread has to compute
                    if (Thread.currentThread() == main) {
                        awaitCompletion();
                    } else {
                        run();
                    }
                    break;
                }
                case RUNNING:
                    awaitCompletion();
                    break;
                case DONE:
                    return this.result;
                case FAILED:
                    // Rethrows the exact throwable compute() raised, checked or not, on every call
                    // after a failure.
                    throw sneakyThrow((Throwable) result);
                default:
                    // Unknown state: read it again
                    break;
            }
        } while (true);
    }

    @Override
    public final void run() {
        // Only one caller moves IDLE to RUNNING; any later or concurrent call returns at once and
        // its caller goes back to the state loop.
        if (state.compareAndSet(IDLE, RUNNING)) {
            try {
                this.result = compute();
                state.set(DONE);
            } catch (Throwable t) {
                this.result = t;
                state.set(FAILED);
            } finally {
                // Notifying in finally wakes waiters for both outcomes; the state is already
                // final, so each waiter's isDone() check lets it leave.
                synchronized (this) {
                    notifyAll();
                }
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred T is unchecked, so any Throwable passes without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
