/*
 * Encoder singleton whose static initializer registers Severity2 with FieldRegistry at class load.
 * It nests four levels built around IntArg(1) and the numbers 2, 3 and 4. encode writes nothing
 * and always throws.
 */
package unnamed;

public final class Severity2Schema implements Encoder2 {
    public static final Severity2Schema INSTANCE = new Severity2Schema();

    static {

        FieldRegistry.p(FieldRegistry.l(Severity2.class,
                FieldRegistry.n(
                    FieldRegistry.l(Severity2.class,
                    FieldRegistry.n(
                        FieldRegistry.l(Severity2.class,
                        FieldRegistry.n(
                            FieldRegistry.l(Severity2.class
                                    , new IntArg(1)
                            ), 2)
                        ), 3)
                    ), 4)
                )
        );
    }

    @Override
    public final void encode(Object diff, Object prev) {
        // Throws the throwable that StringBuilderFactory.c returns for diff; prev is ignored.
        throw StringBuilderFactory.c(diff);
    }
}
