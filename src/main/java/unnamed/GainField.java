/*
 * Unpacks a gain value, with name and originator codes, from one packed integer and gives the
 * result value equality.
 */
package unnamed;

public final class GainField {
    public final float gain;
    public final byte name;
    public final byte originator;

    public GainField(int n, float f, int n2) {
        this.name = (byte)n;
        this.originator = (byte)n2;
        this.gain = f;
    }

    // Bits 13-15: name, bits 10-12: originator, bit 9: sign, bits 0-8: gain in tenths.
    public static GainField decode(int n) {
        int n2 = n >> 13 & 7;
        // A zero name field means no value is encoded, so decode returns null instead of an
        // object.
        if (n2 == 0) {
            return null;
        }
        int sign = 1;
        if ((n & 512) != 0) {
            sign = -1;
        }
        // Example: n = 8729 has name 1, the sign bit set, originator 0 and magnitude 25, giving
        // gain -2.5; the largest magnitude, 511, gives 51.1.
        return new GainField(n2, (float)((n & 511) * sign) / 10.0f, n >> 10 & 7);
    }

    public final boolean equals(Object object) {
        if (object instanceof GainField) {
            object = (GainField)object;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
            // Float.hashCode in hashCode.
            if (this.name == ((GainField)object).name && this.originator == ((GainField)object).originator && Float.compare(this.gain, ((GainField)object).gain) == 0) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Float.hashCode(this.gain) + (this.name * 31 + this.originator) * 31;
    }

    public final String toString() {
        return "GainField{name=" + this.name + ", originator=" + this.originator + ", gain=" + this.gain + "}";
    }
}
