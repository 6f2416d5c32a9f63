/*
 * Holds a shared default protobuf map entry whose key and value are both strings defaulting to
 * empty.
 */
package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class StringFieldDefaults {
    public static final MapEntryLite EMPTY;

    static {
        FieldType type = FieldType.STRING;
        EMPTY = MapEntryLite.newDefaultInstance(type, "", type, "");
    }
}
