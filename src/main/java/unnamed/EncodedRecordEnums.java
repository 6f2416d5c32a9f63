package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class EncodedRecordEnums extends OpenEnumVerifier {
    public static final EncodedRecordEnums KIND_VERIFIER = new EncodedRecordEnums();
}
