package unnamed;

/**
 * A GeneratedMessageLite.Builder that only passes its message to the superclass.
 */
public final class WrappedHolder extends GeneratedMessageLite.Builder {
    public WrappedHolder(GeneratedMessageBase proto) {
        super(proto);
    }
}
