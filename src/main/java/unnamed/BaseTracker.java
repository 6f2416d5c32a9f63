package unnamed;

/**
 * Base of CounterTracker: a tracker that can be reset.
 */
public abstract class BaseTracker {
    public abstract void reset();
}
