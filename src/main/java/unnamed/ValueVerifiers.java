package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ValueVerifiers extends OpenEnumVerifier {
    public static final ValueVerifiers DEFAULT = new ValueVerifiers();
}
