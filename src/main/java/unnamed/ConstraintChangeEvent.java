package unnamed;

public class ConstraintChangeEvent extends Event {
    public boolean changed;

    public ConstraintChangeEvent() {
        super(EventType.CONSTRAINT_CHANGE);
    }

    /**
     * Clears the flag so a reused event does not report a stale change.
     */
    @Override
    public final void reset() {
        changed = false;
    }
}
