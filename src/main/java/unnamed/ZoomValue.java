/*
 * Immutable value holding a current zoom ratio together with its minimum and maximum. equals,
 * hashCode and toString all cover the three fields.
 */
package unnamed;

public final class ZoomValue {
    public final float zoomRatio;
    public final float minZoomRatio;
    public final float maxZoomRatio;

    /**
     * Accepts any floats, with no check that zoomRatio lies between the minimum and the maximum.
     */
    public ZoomValue(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    public final float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    public final float getMinZoomRatio() {
        return minZoomRatio;
    }

    public final float getZoomRatio() {
        return zoomRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ZoomValue)) {
            return false;
        }
        ZoomValue other = (ZoomValue) o;
        // Float.compare instead of == makes NaN equal to NaN and keeps 0.0f apart from -0.0f,
        // which matches Float.hashCode.
        if (Float.compare(zoomRatio, other.zoomRatio) != 0) {
            return false;
        }
        if (Float.compare(minZoomRatio, other.minZoomRatio) != 0) {
            return false;
        }
        return Float.compare(maxZoomRatio, other.maxZoomRatio) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields into one hash in the order zoomRatio, minZoomRatio, maxZoomRatio.
        // Every input is a field that equals compares, so equal values get equal hashes.
        int hash = HashUtils.hashFloat(Float.hashCode(zoomRatio) * 31, minZoomRatio, 31);
        return Float.hashCode(maxZoomRatio) + hash;
    }

    @Override
    public final String toString() {
        return "ZoomValue(zoomRatio=" + zoomRatio + ", minZoomRatio=" + minZoomRatio + ", maxZoomRatio=" + maxZoomRatio + ")";
    }
}
