/*
 * Immutable holder for a logging level, a set of handlers and a filter; the set is kept by
 * reference.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig2 {
   public final Level level;
   public final Set handlers;
   public final LogFilter filter;

   public LogConfig2(Level level, Set handlers, LogFilter filter) {
      this.level = level;
      this.handlers = handlers;
      this.filter = filter;
   }
}
