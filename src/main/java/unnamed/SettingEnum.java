package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class SettingEnum extends OpenEnumVerifier {
    public static final SettingEnum VERIFIER = new SettingEnum();
}
