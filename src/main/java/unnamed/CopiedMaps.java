/*
 * Snapshots the two entry maps of a MapSource into new HashMaps, so later changes to the source
 * maps do not alter these fields.
 */
package unnamed;

import java.util.HashMap;

public final class CopiedMaps {

    public final HashMap firstMap;
    public final HashMap secondMap;

    public CopiedMaps(MapSource source) {
        this.firstMap = new HashMap(source.firstEntries);

        this.secondMap = new HashMap(source.secondEntries);
    }
}
