/*
 * Holds eight public constants, each a separate OpenEnumVerifier built by the same no-argument
 * constructor when the class loads. This class adds no members, so only the field that holds an
 * instance sets it apart here.
 */
package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ProtoConstants extends OpenEnumVerifier {
    public static final ProtoConstants CODE_VERIFIER = new ProtoConstants();
    public static final ProtoConstants ENTRY_INFO = new ProtoConstants();
    public static final ProtoConstants ENUM_VERIFIER = new ProtoConstants();
    public static final ProtoConstants FIELD_INFO = new ProtoConstants();
    public static final ProtoConstants FIELD_TYPE = new ProtoConstants();
    public static final ProtoConstants FLAGS_VERIFIER = new ProtoConstants();
    public static final ProtoConstants HEIGHT_VERIFIER = new ProtoConstants();
    public static final ProtoConstants VERIFIER = new ProtoConstants();
}
