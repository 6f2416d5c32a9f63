package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ValueKindVerifier extends OpenEnumVerifier {
    public static final ValueKindVerifier INSTANCE = new ValueKindVerifier();
}
