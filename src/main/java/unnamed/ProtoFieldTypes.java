/*
 * Holds seven public OpenEnumVerifier instances, each made by the same no-argument constructor at
 * class load. This class adds no members, so only the field holding an instance sets it apart.
 */
package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ProtoFieldTypes extends OpenEnumVerifier {
    public static final ProtoFieldTypes A = new ProtoFieldTypes();
    public static final ProtoFieldTypes ENTRY_TYPE = new ProtoFieldTypes();
    public static final ProtoFieldTypes ENUM_VERIFIER = new ProtoFieldTypes();
    public static final ProtoFieldTypes VERIFIER = new ProtoFieldTypes();
    public static final ProtoFieldTypes modeVerifier = new ProtoFieldTypes();
    public static final ProtoFieldTypes statusVerifier = new ProtoFieldTypes();
    public static final ProtoFieldTypes typeVerifier = new ProtoFieldTypes();
}
