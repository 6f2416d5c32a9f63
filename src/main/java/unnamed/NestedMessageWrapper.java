package unnamed;

/**
 * Adds no behavior of its own. It only joins the lite Builder with MessageLiteOrBuilder over the given
 * message.
 */
public
final class NestedMessageWrapper
        extends com.google.protobuf.GeneratedMessageLite.Builder
        implements com.google.protobuf.MessageLiteOrBuilder {

    public NestedMessageWrapper(com.google.protobuf.GeneratedMessageLite m) {
        super(m);
    }

}
