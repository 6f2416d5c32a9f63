/*
 * A shared Consumer22 whose encode always throws what StringBuilderFactory.c builds from the
 * value.
 */
package unnamed;

public final class ThrowingErrorHandler3 implements Consumer22 {
    public static final ThrowingErrorHandler3 INSTANCE = new ThrowingErrorHandler3();

    static {
        // Runs once at class initialization, after INSTANCE is created.
        cpm.p(cpm.m(t5o.class, new p4o(1)));
    }

    @Override
    public final void encode(Object value, Object other) {
        throw StringBuilderFactory.c(value);
    }
}
