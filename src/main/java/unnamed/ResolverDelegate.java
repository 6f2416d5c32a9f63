/*
 * Resolves an element's object id info through the owner's introspector, building it when found
 * and returning null otherwise.
 */
package unnamed;

final class ResolverDelegate implements PropertyResolver {
    final ConfigHolder owner;

    public ResolverDelegate(ConfigHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object resolve(BaseType element) {
        final var introspector = owner.introspector;
        IdInfo info = introspector.findObjectIdInfo(element);
        return info != null ? introspector.buildObjectIdInfo(element, info) : info;
    }
}
