package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ValueEnumVerifier extends OpenEnumVerifier {
    public static final ValueEnumVerifier INSTANCE = new ValueEnumVerifier();
}
