package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class SettingsType extends OpenEnumVerifier {
    public static final SettingsType verifier = new SettingsType();
}
