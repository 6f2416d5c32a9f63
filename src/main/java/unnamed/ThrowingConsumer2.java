/*
 * A singleton encoder whose encode throws the exception that StringBuilderFactory builds from the
 * first argument, ignoring the second. Loading the class runs the static chain once, tagging
 * Severity2 with indexes 1 through 4.
 */
package unnamed;

public final class ThrowingConsumer2 implements Encoder2 {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        FieldRegistry.finish(FieldRegistry.withType(Severity2.class, FieldRegistry.withIndex(FieldRegistry.withType(Severity2.class, FieldRegistry.withIndex(FieldRegistry.withType(Severity2.class, FieldRegistry.withIndex(FieldRegistry.withType(Severity2.class, new IntArg(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.createException(obj);
    }
}
