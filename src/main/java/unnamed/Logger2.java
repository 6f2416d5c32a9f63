/*
 * Logging contract that takes a format string with arguments, optionally together with a
 * Throwable.
 */
package unnamed;

public interface Logger2 {
    void log(String format, Object... args);

    void logThrowable(Throwable tr, String format, Object... args);
}
