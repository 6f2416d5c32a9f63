package unnamed;

import java.util.concurrent.TimeUnit;

/** A timeout that can be set by duration or deadline in nanoseconds, and cleared. */
public abstract class AbstractTimer {
    public abstract AbstractTimer setTimeout(long delay, TimeUnit unit);

    public abstract AbstractTimer setNanos(long nanos);

    public abstract void clear();
}
