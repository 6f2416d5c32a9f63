/*
 * Singleton Encoder2 whose encode always throws what StringBuilderFactory.newUnsupported builds
 * from the first argument; loading the class also registers a Severity2 entry with FieldRegistry.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements Encoder2 {
    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    @Override
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.newUnsupported(obj);
    }

    static {
        // Attaches Severity2 to IntArg(1), gives it index 2, attaches Severity2 again, then
        // registers the result.
        FieldRegistry.register(FieldRegistry.attach(Severity2.class, FieldRegistry.withIndex(FieldRegistry.attach(Severity2.class, new IntArg(1)), 2)));
    }
}
