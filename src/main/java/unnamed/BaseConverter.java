/*
 * Adapts the inherited convert call to the subclass hook: a null input is rejected first, then its
 * classifier is passed to convertMessage.
 */
package unnamed;

public abstract class BaseConverter extends BaseMatcher {
    public static final ConfigTagHelper DEFAULT_SIZE = new ConfigTagHelper((byte) 16);

    public abstract VersionConstraint convertMessage(ClassDescriptor descriptor);

    @Override
    public final VersionConstraint convert(TypeBase typeBase) {
        typeBase.getClass();
        return convertMessage(typeBase.getClassifier());
    }
}
