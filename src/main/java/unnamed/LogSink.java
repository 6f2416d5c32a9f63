package unnamed;

/**
 * Logging target with separate warning and debug calls, each taking a priority and a message.
 */
public interface LogSink {

   void logWarning(int priority, String message);

   void logDebug(int priority, String message);
}
