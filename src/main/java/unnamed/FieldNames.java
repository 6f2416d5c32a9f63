package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class FieldNames extends OpenEnumVerifier {
    public static final FieldNames FIRST = new FieldNames();
    public static final FieldNames SECOND = new FieldNames();
    public static final FieldNames THIRD = new FieldNames();
}
