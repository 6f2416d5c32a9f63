/*
 * Pairs a map with a list; EMPTY is one shared instance built on the JDK's immutable empty map and
 * list, so its contents cannot be changed.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MapAndList {
    public static final MapAndList EMPTY = new MapAndList(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final Map map;
    public final List list;

    public MapAndList(Map map, List list) {
        this.map = map;
        this.list = list;
    }
}
