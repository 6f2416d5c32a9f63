/*
 * Supplies the shared TypeInfoHolder.INSTANCE as the serializer for the type it is attached to.
 */
package unnamed;

public final class SerializerHolder2 {
    public final TypeInfo serializer() {
        return TypeInfoHolder.INSTANCE;
    }
}
