package unnamed;

public final class DelegatingWrapper extends BaseMessageBuilder {

    /**
     * This wrapper has no state of its own, and everything goes to the base builder.
     */
    public DelegatingWrapper(ProtoMessage7 parent) {
        super(parent);
    }

}
