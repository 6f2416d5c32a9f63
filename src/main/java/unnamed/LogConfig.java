/*
 * An immutable holder for a java.util.logging Level, a set of handlers and a Formatter, stored
 * exactly as passed with no checks.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig {
    public final Level level;
    public final Set handlers;
    public final java.util.logging.Formatter formatter;

    public LogConfig(Level level, Set handlers, java.util.logging.Formatter formatter) {
        this.level = level;
        this.handlers = handlers;
        this.formatter = formatter;
    }
}
