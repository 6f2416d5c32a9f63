package unnamed;

/**
 * Adds no state of its own; the message goes straight to BaseAction2.
 */
public final class ImageParserHolder extends BaseAction2 implements ProtoMessageView {
    public ImageParserHolder(ProtoMessage message) {
        super(message);
    }
}
