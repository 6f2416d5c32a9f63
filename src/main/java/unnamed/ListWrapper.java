package unnamed;

/**
 * Adds no behaviour; the default instance goes straight to the superclass constructor.
 */
public final class ListWrapper extends BaseAction2 implements ReadableMessage {
    public ListWrapper(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
