/*
 * Runs one command for SerialExecutor2, then has the executor schedule its next task while holding
 * executor.lock.
 */
package unnamed.executors;

import unnamed.SerialExecutor2;

public final class DispatchRunnable implements Runnable {
    public final SerialExecutor2 executor;
    public final Runnable command;

    public DispatchRunnable(SerialExecutor2 executor, Runnable command, byte kind) {
        this.executor = executor;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            command.run();
        } finally {
            // This step sits in finally, so a command that throws still lets queued tasks run.
            synchronized (executor.lock) {
                executor.scheduleNext();
            }
        }
    }
}
