/*
 * Holds one shared VariantSerializer built with byte value 10.
 */
package unnamed;

public abstract class SerializerDefaults {
    public static final VariantSerializer DEFAULT_SERIALIZER = new VariantSerializer((byte) 10);
}
