/*
 * An encoder singleton whose encode method never writes anything: every call throws whatever
 * StringBuilderFactory.fail builds from the payload, and a static block registers a nested
 * FieldRegistry entry for Severity2 carrying the values 3, 4 and 5.
 */
package unnamed;

public final class FailingBiConsumer2 implements Encoder2 {
    public static final FailingBiConsumer2 INSTANCE = new FailingBiConsumer2();

    static {
        Class<Severity2> severityType = Severity2.class;
        Class<Severity2> severityType2 = Severity2.class;
        FieldRegistry.register(FieldRegistry.entry(Severity2.class, FieldRegistry.withIndex(FieldRegistry.entry(severityType2, FieldRegistry.withIndex(FieldRegistry.entry(severityType, new IntArg(3)), 4)), 5)));
    }

    @Override // unnamed.Encoder2
    public final void encode(Object payload, Object writer) {
        // The result of fail is thrown, so the writer argument is never touched.
        throw StringBuilderFactory.fail(payload);
    }
}
