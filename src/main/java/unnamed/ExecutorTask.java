/*
 * Wraps a Runnable, and the byte kind chosen at construction decides what happens around running
 * it. Depending on kind, it sets the Android thread priority, renames the thread, logs exceptions
 * instead of letting them propagate, or routes the task through a per-thread deque held in xac.e.
 * The default kind installs a fresh ArrayDeque in xac.e before running, and kind 7 reads that
 * deque.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

public final class ExecutorTask implements Runnable {
    public final byte kind;
    public final Runnable task;

    /**
     * A task built with an owner always gets kind 6; the owner itself is not stored.
     */
    public ExecutorTask(ub owner, Runnable task) {
        this.kind = 6;
        this.task = task;
    }

    public ExecutorTask(Runnable runnable, byte b) {
        this.kind = b;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Android priority 10 is THREAD_PRIORITY_BACKGROUND; kinds 4 and 6 use 0, the
                // default.
                android.os.Process.setThreadPriority(10);
                this.task.run();
                return;
            case 1:
                try {
                    this.task.run();
                } catch (Exception e) {
                    // Exceptions are logged under the Executor tag and swallowed, so the thread
                    // goes on; Errors still propagate.
                    sgp.c("Executor", "Background execution failure.", e);
                }
                return;
            case 2:
                this.task.run();
                return;
            case 3:
                this.task.run();
                return;
            case 4:
                android.os.Process.setThreadPriority(0);
                this.task.run();
                return;
            case 5:
                this.task.run();
                return;
            case 6:
                Thread.currentThread().setName("JavaCronetEngine");
                android.os.Process.setThreadPriority(0);
                this.task.run();
                return;
            case 7: {
                // queue on this thread; only the outermost call drains the queue
                Runnable next = this.task;
                Deque deque = (Deque) xac.e.get();
                ypo.i(deque);
                deque.add(next);
                // Size 1 means the entry just added is the only one. Example: task A, while
                // running, submits B through another kind 7 wrapper; that nested call sees size 2,
                // only enqueues, and returns. After A, the loop removes A, peeks B and runs it,
                // then stops when peekFirst gives null.
                if (deque.size() <= 1) {
                    do {
                        next.run();
                        // The task is removed only after it runs, so the deque stays non-empty
                        // during run and nested calls just enqueue.
                        deque.removeFirst();
                        next = (Runnable) deque.peekFirst();
                    } while (next != null);
                }
                return;
            }
            default:
                xac.e.set(new ArrayDeque());
                this.task.run();
                return;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Kinds 2 and 5 describe themselves by the wrapped task; all other kinds use the default
        // Object text.
        switch (this.kind) {
            case 2:
                return this.task.toString();
            case 5:
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
