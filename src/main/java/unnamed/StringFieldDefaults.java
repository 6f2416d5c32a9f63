package unnamed;

public abstract class StringFieldDefaults {
    public static final MapEntrySpec EMPTY;

    static {
        FieldType type = FieldType.STRING;
        EMPTY = new MapEntrySpec(type, type, "");
    }
}
