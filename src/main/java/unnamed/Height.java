/*
 * Immutable value wrapper for a single long. Equality is decided by HeightUtils.areEqual, hashing
 * uses Long.hashCode on the raw value, and toString builds "Height(min=…)" from
 * HeightUtils.format.
 */
package unnamed;

public final class Height {
    public final long min;

    public Height(long min) {
        this.min = min;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Height)) {
            return false;
        }
        Height height = (Height) obj;
        if (!HeightUtils.areEqual(this.min, height.min)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        HeightSlot[] slots = HeightUtils.slots;
        return Long.hashCode(this.min);
    }

    @Override
    public final String toString() {
        return BundleFactory.join("Height(min=", HeightUtils.format(this.min), ")");
    }
}
