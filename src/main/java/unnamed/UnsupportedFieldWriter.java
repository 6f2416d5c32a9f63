/*
 * A singleton Encoder2 whose encode always throws the exception built by
 * StringBuilderFactory.unexpectedValue for the member name, so any value routed here is rejected.
 * When the class loads, the static block also registers with FieldRegistry a nested chain of
 * annotate and withTag calls on ReflectedField2.
 */
package unnamed;

public final class UnsupportedFieldWriter implements Encoder2 {
    public static final UnsupportedFieldWriter INSTANCE;

    static {
        UnsupportedFieldWriter unsupportedFieldWriter = new UnsupportedFieldWriter();
        INSTANCE = unsupportedFieldWriter;
        Class<ReflectedField2> cls = ReflectedField2.class;
        Class<ReflectedField2> cls2 = ReflectedField2.class;
        Class<ReflectedField2> cls3 = ReflectedField2.class;
        FieldRegistry.register(FieldRegistry.annotate(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.annotate(cls3, FieldRegistry.withTag(FieldRegistry.annotate(cls2, FieldRegistry.withTag(FieldRegistry.annotate(cls, new IntArgHolder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object memberName, Object value) {
        throw StringBuilderFactory.unexpectedValue(memberName);
    }
}
