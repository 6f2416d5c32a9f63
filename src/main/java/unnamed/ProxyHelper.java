package unnamed;

/**
 * Adds nothing to ForwardingHelper and only passes the target through.
 */
public final class ProxyHelper extends ForwardingHelper {
    public ProxyHelper(ForwardingTarget target) {
        super(target);
    }
}
