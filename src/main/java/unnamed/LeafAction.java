package unnamed;

/**
 * Adds no behaviour. All state and logic come from BaseAction2, which receives the message.
 */
public final class LeafAction extends BaseAction2 implements MessageAccessor {
    public LeafAction(LiteMessage message) {
        super(message);
    }
}
