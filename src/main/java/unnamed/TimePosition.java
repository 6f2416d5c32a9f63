package unnamed;

/**
 * A chain position given as a time in epoch seconds.
 */
public final class TimePosition extends ChainPosition {
    public TimePosition(long value) {
        super(value);
    }
}
