package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Runs a task on the IO dispatcher, waits for it and returns the flag afterwards, or false if it failed. */
public final class TaskRunner {
    public final AtomicBoolean ranOnce = new AtomicBoolean();
    public boolean succeeded = false;

    public final boolean executeAndCheck(String name, Database2 database, Callback callback) {
        try {
            // get() blocks until the task finishes, so succeeded is read only afterwards. Any
            // thrown error, including interruption, gives false.
            database.executor.execute(Dispatcher.IO, new EventTask(this, name, database, callback, (byte) 2)).get();
            return this.succeeded;
        } catch (Throwable unused) {
            return false;
        }
    }
}
