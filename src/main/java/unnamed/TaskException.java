package unnamed;

/** The checked failure of a task body (ThrowingRunnable). */
public class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }

    public TaskException(Throwable cause) {
        super(cause);
    }
}
