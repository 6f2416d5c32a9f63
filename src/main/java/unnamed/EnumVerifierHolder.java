package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class EnumVerifierHolder extends OpenEnumVerifier {
    public static final EnumVerifierHolder VERIFIER = new EnumVerifierHolder();
}
