/*
 * Singleton encoder whose static initializer builds a field registry from seven nested field
 * entries. Its encode method throws an error built from the first argument on every call and
 * ignores the second.
 */
package unnamed;

public final class ProtoSchemaRegistry implements Encoder2 {
    public static final ProtoSchemaRegistry INSTANCE = new ProtoSchemaRegistry();

    static {
        // Built inside out: the innermost field wraps IntArgHolder(1), and each outer layer
        // applies withIndex with the next number, 2 through 7, before another field wraps it. The
        // outermost field therefore holds the index-7 entry. The value returned by build is not
        // kept.
        FieldRegistry.build(
                FieldRegistry.field(ReflectedField2.class,
                        FieldRegistry.withIndex(
                                FieldRegistry.field(ReflectedField2.class,
                                        FieldRegistry.withIndex(
                                                FieldRegistry.field(ReflectedField2.class,
                                                        FieldRegistry.withIndex(
                                                                FieldRegistry.field(ReflectedField2.class,
                                                                        FieldRegistry.withIndex(
                                                                                FieldRegistry.field(ReflectedField2.class,
                                                                                        FieldRegistry.withIndex(
                                                                                                FieldRegistry.field(ReflectedField2.class,
                                                                                                        FieldRegistry.withIndex(
                                                                                                                FieldRegistry.field(ReflectedField2.class,
                                                                                                                        new IntArgHolder(1)),
                                                                                                                2)),
                                                                                                3)),
                                                                                4)),
                                                                5)),
                                                6)),
                                7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Nothing is written; every call throws the error StringBuilderFactory.createError returns
        // for obj.
        throw StringBuilderFactory.createError(obj);
    }
}
