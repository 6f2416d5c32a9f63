package unnamed;

import java.util.EnumMap;
import java.util.HashMap;

public final class SerializerMaps {
    public final EnumMap enumLookup;
    public final HashMap stringLookup;

    /**
     * The first HashMap argument is not stored; only enumMap and hashMap2 are kept.
     */
    public SerializerMaps(EnumMap enumMap, HashMap hashMap, HashMap hashMap2) {
        this.enumLookup = enumMap;
        this.stringLookup = hashMap2;
    }
}
