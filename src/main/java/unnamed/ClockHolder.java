package unnamed;

import java.time.Clock;

public final class ClockHolder {
    public static final Clock DEFAULT = Clock.systemUTC();
}
