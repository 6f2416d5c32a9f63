/*
 * Executor that forwards tasks either to a single-thread executor service or to a main-looper
 * handler, chosen by the type byte. getInstance lazily builds one shared type-0 instance backed by
 * the single-thread service.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor implements Executor {
    public static volatile TaskExecutor instance;
    public final byte type;
    public final Object delegate;

    public TaskExecutor(final byte b) {
        this.type = (byte) b;
        // Byte 2 gives a main-looper handler; any other byte gives a single-thread executor with
        // its own thread factory.
        switch (b) {
            default: {
                this.delegate = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 2));
                break;
            }
            case 2: {
                this.delegate = new CursorLoadHandler(Looper.getMainLooper(), (byte) 3, false);
                Looper.getMainLooper();
                break;
            }
        }
    }

    public TaskExecutor(final CursorLoadHandler delegate) {
        this.type = (byte) 1;
        this.delegate = delegate;
    }

    public static Executor getInstance() {
        // The fast path reads the volatile field without locking, and the synchronized re-check
        // ensures only one instance is created.
        if (TaskExecutor.instance != null) {
            return TaskExecutor.instance;
        }
        synchronized (TaskExecutor.class) {
            if (TaskExecutor.instance == null) {
                TaskExecutor.instance = new TaskExecutor((byte) 0);
            }
            return TaskExecutor.instance;
        }
    }

    @Override
    public final void execute(final Runnable runnable) {
        // Type 0 hands work to the executor service; any other type posts it to the handler.
        switch (this.type) {
            case 0:
                ((ExecutorService)this.delegate).execute(runnable);
                break;
            case 1: {
                ((CursorLoadHandler)this.delegate).post(runnable);
                break;
            }
            default:
                ((CursorLoadHandler)this.delegate).post(runnable);
                break;
        }
    }
}
