/*
 * Singleton encoder that rejects every input: encode throws the error built from the object.
 * Loading the class registers a field description for Severity2.
 */
package unnamed;

public final class ErrorSink implements Encoder2 {
	public static final ErrorSink INSTANCE = new ErrorSink();

	static {
		FieldRegistry.register(FieldRegistry.describe(Severity2.class, new IntArg(1)));
	}

	@Override
	public final void encode(Object object, Object context) {
		throw StringBuilderFactory.error(object);
	}
}
