/*
 * Combines several message factories into one by delegating to whichever member supports a class.
 * Both methods scan factories in array order, so earlier factories take priority.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageFactory2 {
    /**
     * Must be set before either method runs; iterating a null array throws NullPointerException.
     */
    public MessageFactory2[] factories;

    @Override
    public final ProtoInfo createMessage(Class cls) {
        // The first supporting factory wins, even if later ones also support the class.
        for (MessageFactory2 messageFactory2 : this.factories) {
            if (messageFactory2.isSupported(cls)) {
                return messageFactory2.createMessage(cls);
            }
        }
        // Reached only when no factory supports the class; the message includes the class name.
        CollectionJoiner.failUnsupported("No factory is available for message type: " + cls.getName());
        return null;
    }

    @Override
    public final boolean isSupported(Class cls) {
        for (MessageFactory2 messageFactory2 : this.factories) {
            if (messageFactory2.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
