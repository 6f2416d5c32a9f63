package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class EnumChecks extends OpenEnumVerifier {
    public static final EnumChecks PRIMARY = new EnumChecks();
    public static final EnumChecks SECONDARY = new EnumChecks();
}
