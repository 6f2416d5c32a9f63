/*
 * Encoder whose encode always throws the exception that ErrorFactory.forValue builds for the given
 * value.
 */
package unnamed;

public final class ErrorRaiser implements Encoder2 {
    public static final ErrorRaiser INSTANCE = new ErrorRaiser();

    static {
        Class<Severity2> cls = Severity2.class;
        Class<Severity2> cls2 = Severity2.class;
        // Builds a nested FieldRegistry description of Severity2 at class load, applying indexes
        // 1, 2 and 3.
        FieldRegistry.build(FieldRegistry.forType(Severity2.class,
                FieldRegistry.withIndex(FieldRegistry.forType(cls2,
                        FieldRegistry.withIndex(FieldRegistry.forType(cls, new IntArg(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object taskObj, Object obj) {
        throw ErrorFactory.forValue(taskObj);
    }
}
