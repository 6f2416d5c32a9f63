/*
 * Holds one shared MapEntryMetadata with a STRING key, MESSAGE value and MessageDefaults' default
 * instance.
 */
package unnamed;

public abstract class MapEntryDefaults {
    public static final MapEntryMetadata DEFAULT_ENTRY = new MapEntryMetadata(FieldType3.STRING, FieldType3.MESSAGE, MessageDefaults.getDefaultInstance());
}
