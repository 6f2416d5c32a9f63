package unnamed;

public final class ResponseWrapper extends ForwardingHelper {
    public ResponseWrapper(ForwardingTarget target) {
        super(target);
    }
}
