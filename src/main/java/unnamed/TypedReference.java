/*
 * Subclass of ByteArrayReference that only forwards owner, type and value to its constructor.
 */
package unnamed;

public final class TypedReference extends ByteArrayReference {
    public TypedReference(ReferenceOwner owner, Class type, Object value) {
        super(owner, type, value);
    }
}
