/*
 * Registers a nested field descriptor for ReflectedField2 with FieldRegistry when the class loads.
 * Its encode throws the exception that StringBuilderFactory.create builds from the first argument.
 */
package unnamed;

public final class ThrowingAccessor implements Encoder2 {
    public static final ThrowingAccessor INSTANCE = new ThrowingAccessor();

    static {
        Class<ReflectedField2> firstReflectedRef = ReflectedField2.class;
        Class<ReflectedField2> secondReflectedRef = ReflectedField2.class;
        FieldRegistry.register(FieldRegistry.addField(ReflectedField2.class, FieldRegistry.withIndex(
                FieldRegistry.addField(secondReflectedRef, FieldRegistry.withIndex(
                        FieldRegistry.addField(firstReflectedRef, new IntArgHolder(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The second argument is ignored, and encode never returns normally.
        throw StringBuilderFactory.create(obj);
    }
}
