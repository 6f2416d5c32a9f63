/*
 * Singleton Encoder2 whose encode always throws the exception built from the view. Loading the
 * class registers one reflected field with FieldRegistry.
 */
package unnamed;

public final class ThrowingHandler7 implements Encoder2 {
    public static final ThrowingHandler7 INSTANCE = new ThrowingHandler7();

    static {
        FieldRegistry.register(FieldRegistry.findField(ReflectedField2.class, new IntArgHolder(1)));
    }

    @Override
    public final void encode(Object view, Object value) {
        throw StringBuilderFactory.createException(view);
    }
}
