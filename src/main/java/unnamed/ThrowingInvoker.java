/*
 * Encoder whose encode never returns normally: it throws whatever ErrorFactory.create builds from
 * the key and ignores the previous value.
 */
package unnamed;

public final class ThrowingInvoker implements Encoder2 {
    public static final ThrowingInvoker INSTANCE = new ThrowingInvoker();

    static {
        Class<Severity2> cls = Severity2.class;
        FieldRegistry.seal(FieldRegistry.annotate(Severity2.class, FieldRegistry.withIndex(FieldRegistry.annotate(cls, new IntArg(1)), 2)));
    }

    @Override
    public final void encode(Object key, Object previousValue) {
        throw ErrorFactory.create(key);
    }
}
