package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ProtoVerifiers extends OpenEnumVerifier {
    public static final ProtoVerifiers ENUM_VERIFIER = new ProtoVerifiers();
}
