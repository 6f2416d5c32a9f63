package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ConfigVerifier extends OpenEnumVerifier {
    public static final ConfigVerifier INSTANCE = new ConfigVerifier();
}
