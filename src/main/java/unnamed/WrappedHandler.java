package unnamed;

/**
 * Passes the message straight to BaseAdapterWrapper and adds no behaviour of its own.
 */
public final class WrappedHandler extends BaseAdapterWrapper {
    public WrappedHandler(ProtoMessage7 protoMessage7) {
        super(protoMessage7);
    }
}
