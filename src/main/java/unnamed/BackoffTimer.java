/*
 * Computes the wall-clock time of the next retry with exponential backoff, starting at attempt 1
 * so the first delay is the initial value; nextTime is set only when computeNextTime runs.
 */
package unnamed;

public final class BackoffTimer {
    public int attempt;
    public final ServiceContext source;
    public long nextTime;

    public BackoffTimer(ServiceContext source) {
        this.source = source;
        attempt = 1;
        nextTime = computeNextTime();
    }

    public final long computeNextTime() {
        ServiceContext source = this.source;
        Preconditions3.checkNotNull(source);
        long longValue = (Long) FlagDefaults.INITIAL_BACKOFF_MILLIS.get(null);
        long longValue2 = ((Long) FlagDefaults.MAX_BACKOFF_MILLIS.get(null)).longValue();
        int i = attempt;
        // Doubles once per attempt after the first and stops at the cap; with an initial 1000 and
        // cap 8000, attempt 3 gives 4000 and attempt 6 gives 8000.
        for (int i2 = 1; i2 < i; i2++) {
            longValue <<= 1;
            if (longValue >= longValue2) {
                break;
            }
        }
        source.clock().getClass();
        return System.currentTimeMillis() + Math.min(longValue, longValue2);
    }
}
