package unnamed;

public final class DelegatingMessageBuilder extends BaseMessageBuilder {

    /**
     * This wrapper has no state of its own, and everything goes to the base builder.
     */
    public DelegatingMessageBuilder(ProtoMessage7 parent) {
        super(parent);
    }

}
