/*
 * An Encoder2 singleton whose encode always throws the error that StringBuilderFactory builds from
 * its first argument.
 */
package unnamed;

public final class ErrorThrowingHandler2 implements Encoder2 {
    public static final ErrorThrowingHandler2 INSTANCE = new ErrorThrowingHandler2();

    static {
        // Runs once at class load, sealing three nested ReflectedField2 bindings that carry 1, 2
        // and 3.
        FieldRegistry.seal(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.bind(ReflectedField2.class, FieldRegistry.withTag(FieldRegistry.bind(ReflectedField2.class, new IntArgHolder(1)), 2)), 3)));
    }

    @Override // unnamed.Encoder2
    public final void encode(final Object obj, final Object obj2) {
        throw StringBuilderFactory.createError(obj);
    }
}
