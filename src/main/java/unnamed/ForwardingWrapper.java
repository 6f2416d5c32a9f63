package unnamed;

/**
 * Adds no behaviour of its own and hands the message to the base class.
 */
public final class ForwardingWrapper extends BaseAction2 implements MessageOrBuilder {
   public ForwardingWrapper(GeneratedMessageLite message) {
      super(message);
   }
}
