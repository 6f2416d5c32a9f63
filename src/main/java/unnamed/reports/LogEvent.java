package unnamed.reports;

/** A crash report's session event, as EventEncoder writes it (LogEvent in package unnamed names unrelated log records). */
public abstract class LogEvent {
}
