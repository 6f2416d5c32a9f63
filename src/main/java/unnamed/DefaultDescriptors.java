/*
 * Holds one shared map-entry descriptor, built at class load, with string keys and message values
 * defaulting to EntryValue's default instance.
 */
package unnamed;

public abstract class DefaultDescriptors {
    public static final MapEntryDefaults descriptor;

    static {
        StringFieldKind keyType = FieldKind.STRING;
        MessageFieldKind valueType = FieldKind.MESSAGE;
        EntryValue defaultValue = EntryValue.getDefaultInstance();
        descriptor = new MapEntryDefaults(keyType, valueType, defaultValue);
    }
}
