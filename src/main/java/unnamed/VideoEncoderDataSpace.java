/*
 * Immutable value holding three codes, standard, transfer and range, each narrowed to a byte, with
 * value equality and a few preset instances.
 */
package unnamed;

public final class VideoEncoderDataSpace {
    public static final VideoEncoderDataSpace UNSPECIFIED;
    public final byte range;
    public final byte standard;
    public final byte transfer;

    static {
        // The constructor takes its arguments in the order standard, transfer, range, so
        // BT709_LIMITED has standard 1, transfer 3 and range 2.
        UNSPECIFIED = new VideoEncoderDataSpace(0, 0, 0);
        BT709_LIMITED = new VideoEncoderDataSpace(1, 3, 2);
        BT709_FULL = new VideoEncoderDataSpace(1, 3, 1);
        BT2020_HLG_FULL = new VideoEncoderDataSpace(6, 7, 1);
        BT2020_PQ_FULL = new VideoEncoderDataSpace(6, 6, 1);
    }

    public VideoEncoderDataSpace(int standard, int transfer, int range) {
        // Casting to byte keeps only the low 8 bits, so 256 would be stored as 0 and 200 as -56.
        this.standard = (byte) standard;
        this.transfer = (byte) transfer;
        this.range = (byte) range;
    }

    public static final VideoEncoderDataSpace BT2020_HLG_FULL;

    public static final VideoEncoderDataSpace BT2020_PQ_FULL;

    public static final VideoEncoderDataSpace BT709_FULL;

    public static final VideoEncoderDataSpace BT709_LIMITED;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoEncoderDataSpace)) {
            return false;
        }
        VideoEncoderDataSpace other = (VideoEncoderDataSpace) obj;
        return this.standard == other.standard && this.transfer == other.transfer && this.range == other.range;
    }

    public final int hashCode() {
        // Mixes the three fields with the constant 1000003 in a fixed order, so equal objects hash
        // equally; any int overflow simply wraps around.
        return (((this.standard ^ 1000003) * 1000003) ^ this.transfer) * 1000003 ^ this.range;
    }

    public final String toString() {
        return "VideoEncoderDataSpace{standard=" + this.standard + ", transfer=" + this.transfer + ", range=" + this.range + "}";
    }
}
