/*
 * Holds a flat byte table of curve points and rebuilds one entry as a point on the given curve.
 * Each entry is entryBytes of x followed by entryBytes of y, read as unsigned big-endian numbers.
 * The primary lookup scans every entry, while the secondary one reads the requested entry
 * directly.
 */
package unnamed;

import java.math.BigInteger;

public final class FixedPointTable extends ChatSpanUtils {

    public final Curve curve;

    public final int entryCount;

    public final int entryBytes;
    public final byte[] table;

    public FixedPointTable(Curve curve, int entryCount, int entryBytes, byte[] table) {
        this.curve = curve;
        this.entryCount = entryCount;
        this.entryBytes = entryBytes;
        this.table = table;
    }

    @Override
    public final int getCount() {
        return this.entryCount;
    }

    @Override
    public final CurvePoint getPrimaryItem(int index) {
        int size = this.entryBytes;
        byte[] xBytes = new byte[size];
        byte[] yBytes = new byte[size];
        int offset = 0;
        // every entry is read; the mask keeps only the requested one, so timing does not depend on the index
        for (int entry = 0; entry < this.entryCount; entry++) {
            // With in-range non-negative indexes, mask is -1 (all ones) only when entry equals
            // index: 0 - 1 = -1 shifts to -1, while any nonzero XOR minus 1 stays non-negative and
            // shifts to 0.
            int mask = ((entry ^ index) - 1) >> 31;
            for (int j = 0; j < size; j++) {
                xBytes[j] = (byte) ((this.table[offset + j] & mask) ^ xBytes[j]);
                yBytes[j] = (byte) ((this.table[offset + size + j] & mask) ^ yBytes[j]);
            }
            // Steps past both coordinates, for example 64 bytes when entryBytes is 32.
            offset += size << 1;
        }
        return this.curve.createPoint(this.curve.fromBigInteger(new BigInteger(1, xBytes)), this.curve.fromBigInteger(new BigInteger(1, yBytes)));
    }

    @Override
    public final CurvePoint getSecondaryItem(int index) {
        int size = this.entryBytes;
        byte[] xBytes = new byte[size];
        byte[] yBytes = new byte[size];
        // Each entry spans 2 × entryBytes, so index 3 with 32-byte coordinates starts at byte 192.
        int offset = (size * index) << 1;
        for (int j = 0; j < size; j++) {
            xBytes[j] = this.table[offset + j];
            yBytes[j] = this.table[offset + size + j];
        }
        return this.curve.createPoint(this.curve.fromBigInteger(new BigInteger(1, xBytes)), this.curve.fromBigInteger(new BigInteger(1, yBytes)));
    }
}
