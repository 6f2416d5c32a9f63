/*
 * A shared, stateless Consumer22 whose encode always throws the error that
 * StringBuilderFactory.createError builds from the first argument.
 */
package unnamed;

public final class ErrorThrowingAction implements Consumer22 {
    public static final ErrorThrowingAction INSTANCE = new ErrorThrowingAction();

    @Override
    public final void encode(Object obj, Object obj2) {
        throw StringBuilderFactory.createError(obj);
    }

    static {
        // This registration runs once, at class load.
        Class cls = Severity2.class;
        FieldRegistry.register(FieldRegistry.annotate(cls, FieldRegistry.withTag(FieldRegistry.annotate(cls, new IntArg(1)), 2)));
    }

    
}
