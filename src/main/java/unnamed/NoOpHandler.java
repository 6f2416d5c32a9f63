/*
 * Encoder2 whose encode always throws the Throwable that StringBuilderFactory builds from the
 * value, so nothing is ever encoded.
 */
package unnamed;

public final class NoOpHandler implements Encoder2
{
    public static final NoOpHandler INSTANCE;
    
    @Override
    public final void encode(final Object value, final Object context) {
        throw StringBuilderFactory.create(value);
    }

    static {
        INSTANCE = new NoOpHandler();
        // Class initialization also registers a field description through FieldRegistry, so that
        // runs once when INSTANCE is first loaded.
        FieldRegistry.register(FieldRegistry.annotate(ReflectedField2.class, FieldRegistry.tagged(FieldRegistry.annotate(ReflectedField2.class, FieldRegistry.tagged(FieldRegistry.annotate(ReflectedField2.class, new IntArgHolder(1)), 2)), 3)));
    }
}
