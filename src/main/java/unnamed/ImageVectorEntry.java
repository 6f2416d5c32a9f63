/*
 * A value pair of a vector image and an int of config flags, equal when both parts are equal.
 */
package unnamed;

public final class ImageVectorEntry {
    public final VectorImage imageVector;
    public final int configFlags;

    public ImageVectorEntry(VectorImage imageVector, int i) {
        this.imageVector = imageVector;
        this.configFlags = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageVectorEntry)) {
            return false;
        }
        ImageVectorEntry imageVectorEntry = (ImageVectorEntry) obj;
        // Both the image and the flags must match; an instance of another type never equals this
        // one.
        if (this.imageVector.equals(imageVectorEntry.imageVector)) {
            return this.configFlags == imageVectorEntry.configFlags;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the same two fields as equals, so equal entries hash alike. For example, an
        // image hash of 2 and flags 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.configFlags) + (this.imageVector.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ")";
    }
}
