/*
 * Implements Logger with no members, so every Logger method keeps its interface default.
 */
package unnamed;

import unnamed.logging.Logger;

public final class NoOpLogger implements Logger {
}
