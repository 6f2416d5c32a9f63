package unnamed;

import com.google.common.base.Ticker;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Simple stopwatch that measures elapsed time read from a ticker.
 */
public final class Stopwatch2 {
    public final Ticker ticker;
    public long accumulated = 0;
    public long startTime = 0;
    public boolean running;

    /**
     * A null ticker is reported, and throw null keeps construction from completing.
     */
    public Stopwatch2(Ticker ticker) {
        if (ticker == null) {
            Errors2.parameterIsNull("ticker");
            throw null;
        }
        this.ticker = ticker;
    }

    /**
     * The ticker is read only on the transition to running. A second start reports an illegal
     * state and leaves startTime unchanged.
     */
    public final void start() {
        if (!running) {
            running = true;
            startTime = ticker.read();
        } else {
            Logger3.illegalState("This stopwatch is already running.");
        }
    }

    @Override
    public final String toString() {
        // While running, elapsed time is the time since start plus the accumulated time.
        long nanos = running ? (ticker.read() - startTime) + accumulated : accumulated;
        TimeUnit unit = TimeUnit.NANOSECONDS;
        // Picks the largest unit holding at least one whole unit. For example, 90 s = 9.0e10 ns
        // selects MINUTES and prints "1.500 min".
        if (nanos / TimeUnit.DAYS.toNanos(1) > 0) {
            unit = TimeUnit.DAYS;
        } else if (nanos / TimeUnit.HOURS.toNanos(1) > 0) {
            unit = TimeUnit.HOURS;
        } else if (nanos / TimeUnit.MINUTES.toNanos(1) > 0) {
            unit = TimeUnit.MINUTES;
        } else if (nanos / TimeUnit.SECONDS.toNanos(1) > 0) {
            unit = TimeUnit.SECONDS;
        } else if (nanos / TimeUnit.MILLISECONDS.toNanos(1) > 0) {
            unit = TimeUnit.MILLISECONDS;
        } else if (nanos / TimeUnit.MICROSECONDS.toNanos(1) > 0) {
            unit = TimeUnit.MICROSECONDS;
        }
        // Locale.ROOT keeps '.' as the decimal separator whatever the default locale.
        String value = String.format(Locale.ROOT, "%.4g", nanos / (double) TimeUnit.NANOSECONDS.convert(1, unit));
        String unitName = null;
        switch (unit) {
            case MICROSECONDS:
                unitName = "\u03BCs";
                break;
            case DAYS:
                unitName = "d";
                break;
            case HOURS:
                unitName = "h";
                break;
            case MINUTES:
                unitName = "min";
                break;
            case MILLISECONDS:
                unitName = "ms";
                break;
            case NANOSECONDS:
                unitName = "ns";
                break;
            case SECONDS:
                unitName = "s";
                break;
        }
        // Every unit chosen above has a name, so this branch is not expected to run.
        if (unitName == null) {
            throw new AssertionError();
        }
        return BundleFactory.concat(value, " ", unitName);
    }
}
