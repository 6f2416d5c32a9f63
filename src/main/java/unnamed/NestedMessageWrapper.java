package unnamed;

/**
 * Adds no behavior of its own. It only joins NestedBuilder with MessageAccessor over the given
 * message.
 */
public
final class NestedMessageWrapper
        extends NestedBuilder
        implements MessageAccessor {

    public NestedMessageWrapper(BaseMessage m) {
        super(m);
    }

}
