/*
 * Encoder singleton whose encode always throws an encoding error built from its first argument.
 * Loading the class registers a chain of Severity2 field descriptors with FieldRegistry.
 */
package unnamed;

public final class ProtoThrowingHandler implements Encoder2
{
    public static final ProtoThrowingHandler INSTANCE;
    
    static {
        INSTANCE = new ProtoThrowingHandler();
        // The chain is built from the inside out: an IntArg(1) entry, then three further Severity2
        // wrappings, given tags 2, 3 and 4 in turn. Only the outermost result is registered.
        FieldRegistry.register(FieldRegistry.withField(Severity2.class, FieldRegistry.withTag(FieldRegistry.withField(Severity2.class, FieldRegistry.withTag(FieldRegistry.withField(Severity2.class, FieldRegistry.withTag(FieldRegistry.withField(Severity2.class, new IntArg(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void encode(final Object o, final Object o2) {
        throw StringBuilderFactory.encodingError(o);
    }
}
