package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ValueVerifier extends OpenEnumVerifier {
    public static final ValueVerifier DEFAULT = new ValueVerifier();
}
