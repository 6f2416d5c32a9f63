/*
 * Encoder singleton whose encode always throws the error that StringBuilderFactory.encodingError
 * builds from the first argument. Loading the class registers a ReflectedField2 descriptor that
 * carries an IntArgHolder of 1.
 */
package unnamed;

public final class ProtoThrowingFallback implements Encoder2
{
    public static final ProtoThrowingFallback INSTANCE;
    
    static {
        INSTANCE = new ProtoThrowingFallback();
        FieldRegistry.register(FieldRegistry.withOnlyField(ReflectedField2.class, new IntArgHolder(1)));
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        throw StringBuilderFactory.encodingError(o);
    }
}
