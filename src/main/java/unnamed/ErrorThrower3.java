/*
 * Encoder2 singleton that rejects every value: encode never returns normally. Loading the class
 * builds a field-registry entry for Severity2.
 */
package unnamed;

public final class ErrorThrower3 implements Encoder2 {
    public static final ErrorThrower3 INSTANCE = new ErrorThrower3();

    static {
        FieldRegistry.build(FieldRegistry.of(Severity2.class, new IntArgHolder(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.unexpectedValue(obj);
    }
}
