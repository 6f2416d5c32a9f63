/*
 * Looks up message type info by asking each ClassLookup in the factories array in order; the first
 * one that supports the class answers, so earlier entries take precedence.
 */
package unnamed;

public final class CompositeMessageFactory2 implements ClassLookup {
    public ClassLookup[] factories;

    @Override
    public final unnamed.proto.TypeInfo findHandler(Class clz) {
        for (ClassLookup messageFactory : this.factories) {
            if (messageFactory.supports(clz)) {
                return messageFactory.findHandler(clz);
            }
        }
        // Reached when no factory supports the class; the message names that class.
        CollectionJoiner.failUnsupported("No factory is available for message type: ".concat(clz.getName()));
        return null;
    }

    @Override
    public final boolean supports(Class clz) {
        for (ClassLookup messageFactory : this.factories) {
            if (messageFactory.supports(clz)) {
                return true;
            }
        }
        return false;
    }
}
