/*
 * A mutable three-component float vector that exposes its parts by index for code working on
 * AnimVector in general. Indices 0, 1 and 2 map to v1, v2 and v3. Reads outside that range yield 0
 * and writes outside it are dropped, so callers can loop up to size() without bounds errors.
 * newVector and reset both produce the all-zero state.
 */
package unnamed;

public final class AnimationVector3D extends AnimVector {
    public float v1;
    public float v2;
    public float v3;

    public AnimationVector3D(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public float get(int index) {
        // Index 0 is checked first, then 1, then 2; any other index, negative ones included, falls
        // through to 0.0F.
        if (index != 0) {
            if (index == 1) {
                return this.v2;
            } else {
                return index != 2 ? 0.0F : this.v3;
            }
        } else {
            return this.v1;
        }
    }

    @Override
    public int size() {
        return 3;
    }

    @Override
    public AnimVector newVector() {
        return new AnimationVector3D(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void reset() {
        this.v1 = 0.0F;
        this.v2 = 0.0F;
        this.v3 = 0.0F;
    }

    @Override
    public void set(int index, float value) {
        // Same index mapping as get; an out-of-range index returns before any field changes.
        if (index != 0) {
            if (index == 1) {
                this.v2 = value;
            } else {
                if (index != 2) {
                    return;
                }

                this.v3 = value;
            }
        } else {
            this.v1 = value;
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AnimationVector3D) {
            AnimationVector3D that = (AnimationVector3D) other;
            // Components are compared with float ==, one by one, and only against another
            // AnimationVector3D.
            if (that.v1 == this.v1 && that.v2 == this.v2 && that.v3 == this.v3) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashUtils.hashStep(Float.valueOf(this.v1).hashCode() * 31, this.v2, 31) + Float.valueOf(this.v3).hashCode();
    }

    @Override
    public String toString() {
        return TextBuilders.labeled("AnimationVector3D: v1 = ", this.v1, ", v2 = ", this.v2, ", v3 = ").append(this.v3).toString();
    }
}
