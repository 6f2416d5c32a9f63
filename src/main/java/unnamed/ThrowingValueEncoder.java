/*
 * Encoder whose encode never writes anything: it throws whatever StringBuilderFactory.create
 * builds from the value. Loading the class registers a Severity2 field with FieldRegistry.
 */
package unnamed;

public final class ThrowingValueEncoder implements Encoder2 {
    public static final ThrowingValueEncoder INSTANCE = new ThrowingValueEncoder();

    static {
        FieldRegistry.register(FieldRegistry.field(Severity2.class, new IntArgHolder(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.create(obj);
    }
}
