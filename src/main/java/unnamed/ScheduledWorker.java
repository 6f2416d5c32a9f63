package unnamed;

/** Work that a ModeRunnable starts on schedule. */
public interface ScheduledWorker {
    void start();
}
