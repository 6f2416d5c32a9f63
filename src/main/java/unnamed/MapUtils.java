/*
 * Static helpers for ProtoMap fields: one sums the encoded size of every entry under a given field
 * number, and the other merges a second map into the first.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class MapUtils {
    /**
     * Builds a byte-size total rather than a hash: for each entry it adds the tag size for
     * fieldNumber and the entry's computed size with its length prefix. An empty map yields 0.
     */
    public static int mapHashCode(int fieldNumber, Object obj, Object obj2) {
        ProtoMap m = (ProtoMap) obj;
        EntryHasher entryHasher = (EntryHasher) obj2;
        boolean empty = m.isEmpty();
        int total = 0;
        if (empty) {
            return 0;
        }
        for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            entryHasher.getClass();
            int tagSize = CodedOutput.tagSize(fieldNumber);
            int entrySize = EntryHasher.computeSize(entryHasher.metadata, key, value);
            total = SizeMath.addLengthDelimited(entrySize, entrySize, tagSize, total);
        }
        return total;
    }

    public static ProtoMap mergeMaps(Object obj, Object obj2) {
        ProtoMap m = (ProtoMap) obj;
        AbstractMap m2 = (ProtoMap) obj2;
        if (!m2.isEmpty()) {
            // An immutable target is replaced by a mutable copy, so the returned map may be a
            // different instance from obj. When obj2 is empty, obj is returned as it is.
            if (!m.mutable) {
                m = m.mutableCopy();
            }
            m.ensureMutable();
            if (!m2.isEmpty()) {
                m.putAll(m2);
            }
        }
        return m;
    }
}
