/*
 * Holds the shared metadata for a map whose keys are strings and whose values are messages,
 * defaulting each value to EntryValue's default instance.
 */
package unnamed;

public abstract class MappingHolder {
   public static final MapEntryMetadata MAPPING;

   static {
      FieldType2 keyType = FieldType2.STRING;
      FieldType2 valueType = FieldType2.MESSAGE;
      EntryValue defaultValue = EntryValue.defaultInstance();
      MAPPING = new MapEntryMetadata(keyType, valueType, defaultValue);
   }
}
