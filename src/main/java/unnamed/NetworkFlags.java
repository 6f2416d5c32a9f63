package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class NetworkFlags extends OpenEnumVerifier {
    public static final NetworkFlags DEFAULT_FLAG = new NetworkFlags();
}
