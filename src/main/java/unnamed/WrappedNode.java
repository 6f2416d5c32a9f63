package unnamed;

/**
 * Adds no behaviour. It only exposes the base class through ProtoMessageView.
 */
public final class WrappedNode extends BaseAction2 implements ProtoMessageView {
    public WrappedNode(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
