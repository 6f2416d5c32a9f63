package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class ItemTypes extends OpenEnumVerifier {
    public static final ItemTypes DEFAULT_TYPE = new ItemTypes();
}
