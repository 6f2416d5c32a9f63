/*
 * Immutable record of a JSON object id, the class it belongs to and the parser location where it
 * was seen, formatted into one readable line by toString.
 */
package unnamed;

public final class ObjectIdentity
{
    private final Object objectId;
    private final Class<?> objectClass;
    private final com.fasterxml.jackson.core.JsonLocation origin;

    public ObjectIdentity(final Object objectId, final Class<?> objectClass, final com.fasterxml.jackson.core.JsonLocation origin) {
        this.objectId = objectId;
        this.objectClass = objectClass;
        this.origin = origin;
    }

    @Override
    public final String toString() {
        // String.format prints a null id or location as null, and ClassUtil.nameOf supplies a
        // readable form of the class name.
        return String.format("Object id [%s] (for %s) at %s", this.objectId, com.fasterxml.jackson.databind.util.ClassUtil.nameOf(this.objectClass), this.origin);
    }
}
