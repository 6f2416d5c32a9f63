package unnamed;

public final class ErrorRaiser implements Encoder2 {
    public static final ErrorRaiser INSTANCE = new ErrorRaiser();

    static {
        Class<Severity2> cls = Severity2.class;
        Class<Severity2> cls2 = Severity2.class;
        FieldDescriptor.build(FieldDescriptor.forType(Severity2.class,
                FieldDescriptor.withIndex(FieldDescriptor.forType(cls2,
                        FieldDescriptor.withIndex(FieldDescriptor.forType(cls, new IntArg(1)), 2)), 3)));
    }

    @Override
    public final void handleError(Object taskObj, Object obj) {
        throw ErrorFactory.forValue(taskObj);
    }
}
