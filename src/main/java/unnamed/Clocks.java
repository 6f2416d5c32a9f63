package unnamed;

import java.time.Clock;

/**
 * The clock ChainPosition reads when it formats a time position (UTC, as its ISO instants are).
 */
public final class Clocks {
    public static final Clock current = Clock.systemUTC();

    private Clocks() {
    }
}
