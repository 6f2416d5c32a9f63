/*
 * Stopwatch over a Guava Ticker. Its toString reports the elapsed time in the largest unit that
 * holds at least one whole unit. start builds a stopwatch and starts it in a single call.
 */
package unnamed;

import com.google.common.base.Ticker;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * kind 0 measures time with a Ticker. kind 1 holds a plain Object, and its toString falls back
 * to Object's.
 */
public final class Stopwatch
{
    public final byte kind;
    public final Object ticker;
    public boolean running;
    public long startNanos;
    
    public Stopwatch(final Ticker ticker) {
        super();
        this.kind = 0;
        // A null ticker throws through Errors2.throwNull before the ticker is stored.
        if (ticker == null) {
            Errors2.throwNull("ticker");
            throw null;
        }
        this.ticker = ticker;
    }
    
    public Stopwatch() {
        super();
        this.kind = 1;
        this.ticker = new Object();
        this.startNanos = Long.MIN_VALUE;
    }
    
    /**
     * The running check always passes on a fresh stopwatch. startNanos is the ticker reading taken
     * here, so elapsed time counts from this call.
     */
    public static Stopwatch start(final Ticker ticker) {
        final Stopwatch stopwatch = new Stopwatch(ticker);
        Checks.checkState("This stopwatch is already running.", !stopwatch.running);
        stopwatch.running = true;
        stopwatch.startNanos = ticker.read();
        return stopwatch;
    }
    
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                long n;
                // A stopwatch that is not running reports 0 elapsed nanoseconds.
                if (this.running) {
                    n = ((Ticker)this.ticker).read() - this.startNanos;
                }
                else {
                    n = 0L;
                }
                final TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
                TimeUnit timeUnit;
                // Units are tried from days down to microseconds. For example, 1,500,000,000 ns is
                // less than a minute but at least one second, so SECONDS is picked. Zero or
                // negative values fall through to nanoseconds.
                if (n / 86400000000000L > 0L) {
                    timeUnit = TimeUnit.DAYS;
                }
                else if (n / 3600000000000L > 0L) {
                    timeUnit = TimeUnit.HOURS;
                }
                else if (n / 60000000000L > 0L) {
                    timeUnit = TimeUnit.MINUTES;
                }
                else if (n / 1000000000L > 0L) {
                    timeUnit = TimeUnit.SECONDS;
                }
                else if (n / 1000000L > 0L) {
                    timeUnit = TimeUnit.MILLISECONDS;
                }
                else if (n / 1000L > 0L) {
                    timeUnit = TimeUnit.MICROSECONDS;
                }
                else {
                    timeUnit = nanoseconds;
                }
                // Divides by the number of nanoseconds in one chosen unit and keeps four
                // significant digits, so 1.5e9 / 1e9 prints 1.500 and the result reads 1.500 s.
                // Locale.ROOT keeps the decimal point a period whatever the default locale is.
                final String format = String.format(Locale.ROOT, "%.4g", n / (double)nanoseconds.convert(1L, timeUnit));
                final StringBuilder sb = new StringBuilder();
                sb.append(format);
                sb.append(" ");
                switch (timeUnit) {
                    default: {
                        Checks.fail();
                        return null;
                    }
                    case DAYS: {
                        sb.append("d");
                        break;
                    }
                    case HOURS: {
                        sb.append("h");
                        break;
                    }
                    case MINUTES: {
                        sb.append("min");
                        break;
                    }
                    case SECONDS: {
                        sb.append("s");
                        break;
                    }
                    case MILLISECONDS: {
                        sb.append("ms");
                        break;
                    }
                    case NANOSECONDS: {
                        sb.append("ns");
                        break;
                    }
                    case MICROSECONDS: {
                        // Micro sign followed by s.
                        sb.append("\u03bcs");
                        break;
                    }
                }
                return sb.toString();
            }
        }
    }
}
