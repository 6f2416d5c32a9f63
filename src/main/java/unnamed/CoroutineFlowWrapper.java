package unnamed;

/**
 * Adds nothing; it only passes the default message instance up to BaseAction2.
 */
public final class CoroutineFlowWrapper extends BaseAction2 implements MessageOrBuilder {
    public CoroutineFlowWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
