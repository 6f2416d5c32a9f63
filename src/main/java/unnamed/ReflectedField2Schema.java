/*
 * Encoder singleton whose static initializer registers ReflectedField2 with FieldRegistry at class
 * load, nesting an IntArgHolder(1) and the number 2. encode writes nothing and always throws.
 */
package unnamed;

public final class ReflectedField2Schema implements Encoder2 {
    public static final ReflectedField2Schema INSTANCE = new ReflectedField2Schema();

    static {

        FieldRegistry.p(FieldRegistry.m(ReflectedField2.class,
                FieldRegistry.o(
                FieldRegistry.m(ReflectedField2.class
                         , new IntArgHolder(1)
                ), 2)
                )
        );
    }

    @Override
    public final void encode(Object diff, Object prev) {
        // Throws the throwable that StringBuilderFactory.c returns for diff; prev is ignored.
        throw StringBuilderFactory.c(diff);
    }
}
