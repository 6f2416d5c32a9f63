/*
 * Three packing modes with a name table; parseIndex returns the stored integer for a known name
 * and -1 otherwise.
 */
package unnamed;

import java.util.HashMap;

public enum PackMode {
    SPREAD,
    SPREAD_INSIDE,
    PACKED;

    public static final HashMap BY_NAME;

    static {
        HashMap hashMap = new HashMap();
        BY_NAME = new HashMap();
        hashMap.put("packed", PACKED);
        hashMap.put("spread_inside", SPREAD_INSIDE);
        hashMap.put("spread", SPREAD);
        HashCombiner.putPair(2, BY_NAME, "packed", 1, "spread_inside");
        // "spread" maps to 0. An unknown or null name makes parseIndex return -1, since
        // containsKey finds no match.
        BY_NAME.put("spread", 0);
    }

    public static int parseIndex(String string) {
        HashMap hashMap = BY_NAME;
        if (hashMap.containsKey(string)) {
            return ((Integer) hashMap.get(string)).intValue();
        }
        return -1;
    }
}
