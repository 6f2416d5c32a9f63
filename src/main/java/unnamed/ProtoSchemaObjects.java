package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ProtoSchemaObjects extends OpenEnumVerifier {
    public static final ProtoSchemaObjects EXTRA_ENTRY = new ProtoSchemaObjects();
}
