package unnamed;

/**
 * Adds no behaviour; everything comes from BaseAction2 built with the message.
 */
public final class StateDelegate extends BaseAction2 implements StateOrBuilder {
    public StateDelegate(StateMessage message) {
        super(message);
    }
}
