package unnamed;

/**
 * Base of ModeOrdinal: a rule giving the counter's start.
 */
public abstract class OrdinalBase {
    public abstract int counterStart();
}
