/*
 * A singleton handler whose encode always throws the failure that ErrorFactory builds from its
 * first argument, ignoring the second. Class initialization also builds a set of tagged field
 * descriptors.
 */
package unnamed;

public final class ThrowingErrorHandler implements Consumer22 {
    public static final ThrowingErrorHandler INSTANCE;

    static {
        INSTANCE = new ThrowingErrorHandler();
        // Builds the tagged field descriptors 1 to 4; the result is not kept.
        FieldRegistry.build(FieldRegistry.withProperty(Severity2.class,
                FieldRegistry.withTag(FieldRegistry.withProperty(Severity2.class,
                        FieldRegistry.withTag(FieldRegistry.withProperty(Severity2.class,
                                FieldRegistry.withTag(FieldRegistry.withProperty(Severity2.class, new IntArgHolder(1)), 2)), 3)), 4)));
    }

    @Override
    public void encode(Object a, Object b) {
        // Throws rather than returns, so no caller continues past a call to encode.
        throw ErrorFactory.failure(a);
    }
}
