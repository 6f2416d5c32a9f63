package unnamed.logging;

/** Logger NoOpLogger implements without members (Logger names unrelated loggers elsewhere). */
public interface Logger {
}
