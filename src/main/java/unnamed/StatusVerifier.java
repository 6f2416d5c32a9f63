package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class StatusVerifier extends OpenEnumVerifier {
    public static final StatusVerifier INSTANCE = new StatusVerifier();
}
