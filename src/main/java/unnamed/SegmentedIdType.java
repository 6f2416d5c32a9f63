/*
 * Formats a long id as slash-separated segments after prefix(). The segments are the value shifted
 * right by 58 bits, the remainder modulo 2^29, and LongFormat's rendering of the full value.
 * Variants 0 and 1 produce the same layout. Variant 2 swaps the last two segments, appends suffix,
 * and returns its name from toString.
 */
package unnamed;

public final class SegmentedIdType extends Extractor2 {
    public final byte variant;

    public SegmentedIdType(String str, int i, int i2, int i3, String str2, String[] strArr, int i4, byte b) {
        super(str, i, i2, i3, str2, strArr, new SnapshotResult(0, 0));
        this.variant = b;
    }

    public SegmentedIdType(String str, int i, int i2, int i3, String str2, String[] strArr, SnapshotResult snapshotResult) {
        super(str, i, i2, i3, str2, strArr, snapshotResult);
        this.variant = 2;
    }

    @Override
    public final String format(long j) {
        switch (this.variant) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(prefix());
                // The arithmetic shift keeps the sign, so this segment ranges from -32 to 31. For
                // example, j = (3L << 58) + 7 gives 3 here and 7 for the modulo segment.
                sb.append((int) (j >> 58));
                sb.append("/");
                // The remainder takes j's sign, so a negative j gives a segment of zero or below.
                sb.append((int) (j % 536870912));
                sb.append("/");
                sb.append(LongFormat.format(j));
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(prefix());
                sb2.append((int) (j >> 58));
                sb2.append("/");
                sb2.append((int) (j % 536870912));
                sb2.append("/");
                sb2.append(LongFormat.format(j));
                return sb2.toString();
            default:
                StringBuilder sb3 = new StringBuilder();
                sb3.append(prefix());
                sb3.append((int) (j >> 58));
                sb3.append("/");
                // Only variant 2 puts the LongFormat segment before the modulo segment.
                sb3.append(LongFormat.format(j));
                sb3.append("/");
                sb3.append((int) (j % 536870912));
                sb3.append(suffix);
                return sb3.toString();
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 2:
                return name;
            default:
                return super.toString();
        }
    }
}
