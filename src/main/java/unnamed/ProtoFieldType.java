package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ProtoFieldType extends OpenEnumVerifier {
    public static final ProtoFieldType COUNT_VERIFIER = new ProtoFieldType();
    public static final ProtoFieldType STATUS_VERIFIER = new ProtoFieldType();
}
