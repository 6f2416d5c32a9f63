/*
 * Enumerates the maps held by a MapSource, handing out a fresh HashMap copy of each element.
 */
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class CopyingMapEnumeration implements Enumeration {
    public final Enumeration elements;

    public CopyingMapEnumeration(MapSource a) {
        this.elements = Collections.enumeration(a.maps);
    }

    @Override
    public final boolean hasMoreElements() {
        return this.elements.hasMoreElements();
    }

    @Override
    public final Object nextElement() {
        // Each element must be a Map; the copy is shallow, so values inside are still shared.
        return new HashMap((Map) this.elements.nextElement());
    }
}
