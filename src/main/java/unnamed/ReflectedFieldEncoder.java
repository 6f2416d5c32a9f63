/*
 * Registers nested field descriptors for ReflectedField2 at class load; encode always throws the
 * Throwable that StringBuilderFactory builds from the value.
 */
package unnamed;

public final class ReflectedFieldEncoder implements Encoder2 {
    public static final ReflectedFieldEncoder INSTANCE = new ReflectedFieldEncoder();

    static {
        Class<ReflectedField2> fieldType = ReflectedField2.class;
        FieldRegistry.register(FieldRegistry.field(fieldType, FieldRegistry.withTag(FieldRegistry.field(fieldType, FieldRegistry.withTag(FieldRegistry.field(fieldType, new IntArgHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object unused) {
        throw StringBuilderFactory.create(obj);
    }
}
