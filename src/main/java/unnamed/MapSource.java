package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Two maps of entries; maps lists both, in order (CopiedMaps and CopyingMapEnumeration copy them).
 */
public final class MapSource {
    public final HashMap firstEntries = new HashMap();
    public final HashMap secondEntries = new HashMap();
    public final List maps = Arrays.asList(firstEntries, secondEntries);
}
