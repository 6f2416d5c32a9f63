package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class FieldTypeVerifiers extends OpenEnumVerifier {
    public static final FieldTypeVerifiers TYPE_VERIFIER = new FieldTypeVerifiers();
    public static final FieldTypeVerifiers FORMAT_VERIFIER = new FieldTypeVerifiers();
    public static final FieldTypeVerifiers LEVEL_VERIFIER = new FieldTypeVerifiers();
    public static final FieldTypeVerifiers VERIFIER = new FieldTypeVerifiers();
}
