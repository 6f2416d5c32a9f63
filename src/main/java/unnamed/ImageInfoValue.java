/*
 * Immutable value holding an image's tag bundle, timestamp, rotation, sensor-to-buffer matrix and
 * flash state. The constructor rejects a null tag bundle and stores the other fields as given.
 * Equality and hashing cover all five fields, while applyTo copies only the rotation onto a
 * builder.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImageInfoValue implements ImageInfo {
    public final ArrayMapHolder tagBundle;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferMatrix;
    public final int flashState;

    public ImageInfoValue(ArrayMapHolder tagBundle, long timestamp, int rotationDegrees,
                          Matrix sensorToBufferTransformMatrix,
                          int flashState) {
        // A null tag bundle is reported through Errors2.report, and then throw null raises a
        // NullPointerException, so every built instance has a non-null tagBundle that equals and
        // hashCode read without checks.
        if (tagBundle == null) {
            Errors2.report("Null tagBundle");
            throw null;
        } else {
            this.tagBundle = tagBundle;
            this.timestamp = timestamp;
            this.rotationDegrees = rotationDegrees;
            this.sensorToBufferMatrix = sensorToBufferTransformMatrix;
            this.flashState = flashState;
        }
    }

    @Override
    public final void applyTo(ImageBuilder builder) {
        builder.setRotation(rotationDegrees);
    }

    @Override
    public final int getFlashState() {
        return this.flashState;
    }

    @Override
    public final ArrayMapHolder getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once; otherwise the other object must be an
        // ImageInfoValue whose five fields are all equal.
        if (o != this) {
            if (o instanceof ImageInfoValue) {
                ImageInfoValue other = (ImageInfoValue) o;
                if (this.tagBundle.equals(other.tagBundle)
                        && this.timestamp == other.timestamp
                        && this.rotationDegrees == other.rotationDegrees
                        && this.sensorToBufferMatrix.equals(other.sensorToBufferMatrix)
                        && this.flashState == other.flashState) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final int hashCode() {
        int tagHash = this.tagBundle.hashCode();
        long time = this.timestamp;
        // Folds the 64-bit timestamp into 32 bits by xoring its high and low halves: for
        // 0x100000002, the high half 1 xored with the value leaves low 32 bits of 3.
        int timeHash = (int) (time >>> 32 ^ time);
        // Starting from tagHash ^ 1000003, each step multiplies the running value by 1000003 and
        // xors in the next field's hash; int overflow simply wraps.
        return ((((tagHash ^ 1000003) * 1000003 ^ timeHash) * 1000003
                ^ this.rotationDegrees) * 1000003
                ^ this.sensorToBufferMatrix.hashCode()) * 1000003
                ^ this.flashState;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ImmutableImageInfo{tagBundle=")
                .append(this.tagBundle).append(", timestamp=").append(this.timestamp)
                .append(", rotationDegrees=").append(this.rotationDegrees)
                .append(", sensorToBufferTransformMatrix=").append(this.sensorToBufferMatrix)
                .append(", flashState=");
        return StringBuilderFactory.finish(this.flashState, "}", builder);
    }
}
