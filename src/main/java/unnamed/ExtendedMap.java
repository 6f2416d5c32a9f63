/*
 * A Map that adds snapshot(), marked for Kotlin as a mapped collection.
 */
package unnamed;

import java.util.Map;

public interface ExtendedMap extends kotlin.jvm.internal.markers.KMappedMarker, Map {
    Object snapshot();
}
