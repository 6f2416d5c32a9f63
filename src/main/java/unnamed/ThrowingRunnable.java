/*
 * Declares a single run action that may throw TaskException.
 */
package unnamed;

public interface ThrowingRunnable {
    public abstract void run() throws TaskException;
}
