package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class FieldKinds extends OpenEnumVerifier {
    public static final FieldKinds firstVerifier = new FieldKinds();
    public static final FieldKinds secondVerifier = new FieldKinds();
}
