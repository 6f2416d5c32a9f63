/*
 * Value class pairing a deferred map with an output surface map. Equality, hashing and the Success
 * text all use both maps, which must be non-null.
 */
package unnamed;

import java.util.Map;

public final class SuccessResult2 implements Engine {

    public final Map deferred;
    public final Map outputSurfaceMap;

    public SuccessResult2(Map map, Map map2) {
        this.deferred = map;
        this.outputSurfaceMap = map2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references skip the map comparisons.
        if (this != obj) {
            if (!(obj instanceof SuccessResult2)) {
                return false;
            }
            SuccessResult2 typefaceRequest = (SuccessResult2) obj;
            if (!this.deferred.equals(typefaceRequest.deferred) || !this.outputSurfaceMap.equals(typefaceRequest.outputSurfaceMap)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a deferred hash of 2 and an output hash of 5 give 5 + 2·31 = 67.
        return this.outputSurfaceMap.hashCode() + (this.deferred.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(deferred=" + this.deferred + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
    }
}
