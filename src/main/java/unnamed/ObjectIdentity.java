package unnamed;

public final class ObjectIdentity
{
    private final Object objectId;
    private final Class<?> objectClass;
    private final SourceLocation origin;

    public ObjectIdentity(final Object objectId, final Class<?> objectClass, final SourceLocation origin) {
        this.objectId = objectId;
        this.objectClass = objectClass;
        this.origin = origin;
    }

    @Override
    public final String toString() {
        return String.format("Object id [%s] (for %s) at %s", this.objectId, ClassNames.describe(this.objectClass), this.origin);
    }
}
