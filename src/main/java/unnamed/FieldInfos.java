package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class FieldInfos extends OpenEnumVerifier {
    public static final FieldInfos INFO = new FieldInfos();
    public static final FieldInfos PRIMARY = new FieldInfos();
    public static final FieldInfos QUATERNARY = new FieldInfos();
    public static final FieldInfos SECONDARY = new FieldInfos();
    public static final FieldInfos TERTIARY = new FieldInfos();
}
