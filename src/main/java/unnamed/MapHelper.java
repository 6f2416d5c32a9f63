/*
 * Static helpers for ByteArrayAwareMap values. mergeInto returns the target unchanged when the
 * source is empty. Otherwise it writes the source entries into the target itself when that map is
 * mutable, or into a mutable copy, and returns the map it wrote to.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapHelper {

    public static final void clearOrThrow(Object map, Object other) {
        ByteArrayAwareMap source = (ByteArrayAwareMap)map;
        if (other != null) {
            PlatformHelper2.throwClassCast();
        } else {
            if (!source.isEmpty()) {
                Iterator iterator = source.entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)iterator.next();
                    entry.getKey();
                    entry.getValue();
                    throw null;
                }
            }
        }
    }

    public static final ByteArrayAwareMap mergeInto(Object map, Object other) {
        ByteArrayAwareMap target = (ByteArrayAwareMap)map;
        AbstractMap source = (ByteArrayAwareMap)other;
        if (!source.isEmpty()) {
            ByteArrayAwareMap result;
            // A target that is not mutable is never modified, so callers must use the returned
            // map.
            if (target.mutable) {
                result = target;
            } else {
                result = target.mutableCopy();
            }

            result.checkMutable();
            if (!source.isEmpty()) {
                ((Map)result).putAll((Map)source);
            }

            return result;
        } else {
            return (ByteArrayAwareMap)target;
        }
    }
}
