/*
 * Reads bit fields from a byte array, most significant bit first, with a cursor made of a byte
 * index and a bit offset inside that byte. readBits joins bits across byte boundaries, so bits
 * read earlier end up in the higher positions of the result. byteAlign and skipBits move the
 * cursor without reading.
 */
package unnamed;

public final class BitReader {
    public final byte[] data;
    public int bitPos;
    public int bytePos;

    /**
     * Counts the unread bits: the remaining bytes times 8, minus the bits already used in the
     * current byte.
     */
    public final int bitsLeft() {
        return ((this.data.length - this.bytePos) << 3) - this.bitPos;
    }

    /**
     * A count outside 1..32, or larger than bitsLeft, is logged and gives 0. Example: with bitPos
     * 5 and i 6, the first step takes the low 3 bits of the current byte. The 8-bit loop is then
     * skipped, and the top 3 bits of the next byte are appended, which leaves bitPos at 3.
     */
    public final int readBits(int i) {
        if (i < 1 || i > 32 || i > bitsLeft()) {
            Logger3.invalidArgument(String.valueOf(i));
            return 0;
        }
        int i2 = this.bitPos;
        byte[] bArr = this.data;
        int i3 = 0;
        if (i2 > 0) {
            // finish the partly read byte first
            int i4 = 8 - i2;
            int min = Math.min(i, i4);
            int i6 = i4 - min;
            int bytePos = this.bytePos;
            i3 = (bArr[bytePos] & ((255 >> (8 - min)) << i6)) >> i6;
            i -= min;
            int i7 = this.bitPos + min;
            this.bitPos = i7;
            if (i7 == 8) {
                this.bitPos = 0;
                this.bytePos = bytePos + 1;
            }
        }
        if (i > 0) {
            while (i >= 8) {
                int i8 = this.bytePos;
                i3 = (i3 << 8) | (bArr[i8] & 255);
                this.bytePos = i8 + 1;
                i -= 8;
            }
            if (i > 0) {
                int i9 = 8 - i;
                i3 = (i3 << i) | ((bArr[this.bytePos] & ((255 >> i9) << i9)) >> i9);
                this.bitPos += i;
            }
        }
        return i3;
    }

    /** Skips to the start of the next byte unless already there. */
    public final void byteAlign() {
        if (this.bitPos != 0) {
            this.bitPos = 0;
            this.bytePos++;
        }
    }

    public final boolean readBit() {
        return readBits(1) == 1;
    }

    public final void skipBit() {
        skipBits(1);
    }

    /**
     * There is no bounds check here. For example, bitPos 6 plus 5 moves on one byte and sets
     * bitPos to 3.
     */
    public final void skipBits(int count) {
        int total = this.bitPos + count;
        this.bytePos += total / 8;
        this.bitPos = total % 8;
    }

    /**
     * Starts at byte i with bit offset i2 inside it. i2 is meant to be in 0..7.
     */
    public BitReader(byte[] bArr, int i, int i2) {
        this.data = bArr;
        this.bytePos = i;
        this.bitPos = i2;
    }

    public BitReader(byte[] bArr) {
        this.data = bArr;
    }
}
