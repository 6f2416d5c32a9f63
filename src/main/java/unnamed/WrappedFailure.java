package unnamed;

public final class WrappedFailure extends BaseAction2 implements MessageOrBuilder {
    /**
     * Passes the default instance to BaseAction2 unchanged.
     */
    public WrappedFailure(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
