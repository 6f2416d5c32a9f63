/*
 * Stores an immutable width and height where each dimension is either non-negative or -1.
 * UNSPECIFIED is -1 by -1.
 */
package unnamed;

public final class Size2 {
    public static final Size2 UNSPECIFIED;
    public final int width;
    public final int height;

    static {
        UNSPECIFIED = new Size2(-1, -1);
        new Size2(0, 0);
        String str = BinarySearch.TAG;
    }

    public Size2(int i, int i2) {
        boolean z;
        boolean z2 = true;
        // A dimension passes when it is -1 or at least 0. For example, -2 fails, and checkArgument
        // then receives false.
        if (i != -1 && i < 0) {
            z = false;
        } else {
            z = true;
        }
        if (i2 != -1 && i2 < 0) {
            z2 = false;
        }
        Checks.checkArgument(z && z2);
        this.width = i;
        this.height = i2;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size2) {
            Size2 size2 = (Size2) obj;
            return this.width == size2.width && this.height == size2.height;
        }
        return false;
    }

    public int hashCode() {
        int i = this.width;
        // Swaps width's 16-bit halves, which is a rotation by 16, then XORs in height. For
        // example, width 1 and height 2 hash to 65536 ^ 2 = 65538.
        return this.height ^ ((i >>> 16) | (i << 16));
    }

    public String toString() {
        // Formats the size as width x height, for example 1920x1080. UNSPECIFIED prints -1x-1.
        return this.width + "x" + this.height;
    }
}
