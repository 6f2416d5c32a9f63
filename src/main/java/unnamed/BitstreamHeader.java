/*
 * Parses a bit-packed header from a record whose type byte is 1 into immutable fields, all in the
 * constructor. It copies the record's payload into a byte array and reads it in one pass with a
 * BitReader. The order of the reads is the layout itself, so every skipped or conditionally read
 * bit shifts the positions of all later fields. Flags read early (shortHeader,
 * decoderModelInfoPresent, initialDisplayDelayPresent, profile, hasPrefix and the extension bit)
 * decide which later bits exist at all.
 */
package unnamed;

public final class BitstreamHeader {
    /**
     * Three-bit value, so 0–7; later branches treat 0, 1 and 2 specially.
     */
    public final int profile;
    public final boolean shortHeader;
    public final boolean decoderModelInfoPresent;
    public final boolean initialDisplayDelayPresent;
    public final boolean hasSpecialFlag;
    public final boolean hasTail;
    public final boolean hasBand;
    public final int extraBits;
    public final int sampleRateIndex;
    public final int channelMode;
    public final int codeCount;
    public final boolean hasPrefix;
    public final boolean hasFlagM;
    public final boolean extensionEnabled;
    public final boolean usesWindow;
    public final boolean usesPacking;
    /**
     * Two-bit value 0–3, read only when the window and packing flags both end up true, otherwise
     * 0.
     */
    public final int mode;

    public BitstreamHeader(EncodedFrame parsedRecord) {
        boolean z = true;
        // Only the low 8 bits of the type are compared, and any other value throws from
        // checkArgument; the copy goes through a read-only duplicate, so the record's own buffer
        // position is not moved.
        androidx.media3.common.util.Assertions.checkArgument((parsedRecord.type & 255) == 1);
        byte[] bytes = new byte[parsedRecord.payload.remaining()];
        parsedRecord.payload.asReadOnlyBuffer().get(bytes);
        BitReader sparseArray = new BitReader(bytes);
        this.profile = sparseArray.readBits(3);
        sparseArray.skipBit();
        int rateIndex;
        int channel;
        int count;
        // Assigns and tests at once: when the flag is set, most fields get fixed values and only a
        // 5-bit rate index is read.
        if (this.shortHeader = sparseArray.readBit()) {
            rateIndex = sparseArray.readBits(5);
            this.decoderModelInfoPresent = false;
            this.initialDisplayDelayPresent = false;
            channel = 0;
            count = 0;
        } else {
            // Long form: an optional 64-bit block, which may carry a variable-length value and a
            // 47-bit block, comes before the per-point loop.
            if (sparseArray.readBit()) {
                sparseArray.skipBits(64);
                if (sparseArray.readBit()) {
                    // Variable-length value: count leading zero bits, then skip that many bits.
                    int leadingZeros = 0;
                    while (!sparseArray.readBit()) {
                        leadingZeros++;
                    }
                    // With 32 or more leading zeros nothing further is skipped, so the reader
                    // simply continues after the terminating 1 bit.
                    if (leadingZeros < 32) {
                        sparseArray.skipBits(leadingZeros);
                    }
                }
                if (this.decoderModelInfoPresent = sparseArray.readBit()) {
                    sparseArray.skipBits(47);
                }
            } else {
                this.decoderModelInfoPresent = false;
            }
            this.initialDisplayDelayPresent = sparseArray.readBit();
            // The loop runs pointCount + 1 times, e.g. a 5-bit value of 0 gives one pass and 31
            // gives 32 passes.
            int pointCount = sparseArray.readBits(5);
            rateIndex = 0;
            channel = 0;
            count = 0;
            for (int point = 0; point <= pointCount; point++) {
                sparseArray.skipBits(12);
                // Only the first point's values are kept; later points are read just to advance
                // past them.
                if (point == 0) {
                    rateIndex = sparseArray.readBits(5);
                    // A 5-bit value above 7 is followed by one extra bit; for point 0 that bit
                    // becomes channelMode (1 or 0).
                    if (rateIndex > 7) {
                        channel = sparseArray.readBit() ? 1 : 0;
                    }
                } else if (sparseArray.readBits(5) > 7) {
                    sparseArray.skipBit();
                }
                if (this.decoderModelInfoPresent) {
                    sparseArray.skipBit();
                }
                // The 4-bit field exists only when both the header-level flag and this point's own
                // bit are set.
                if (this.initialDisplayDelayPresent && sparseArray.readBit()) {
                    if (point == 0) {
                        count = sparseArray.readBits(4);
                    } else {
                        sparseArray.skipBits(4);
                    }
                }
            }
        }
        // Each width is a 4-bit field plus one, so 1–16; e.g. a stored 15 skips 16 bits.
        int nbits = sparseArray.readBits(4) + 1;
        int nscale = sparseArray.readBits(4) + 1;
        sparseArray.skipBits(nbits);
        sparseArray.skipBits(nscale);
        // The special flag is absent from the short form and reads as false there.
        if (!this.shortHeader) {
            this.hasSpecialFlag = sparseArray.readBit();
        } else {
            this.hasSpecialFlag = false;
        }
        if (this.hasSpecialFlag) {
            sparseArray.skipBits(4);
            sparseArray.skipBits(3);
        }
        sparseArray.skipBits(3);
        // The short form carries no band, tail or extra-bits fields and uses fixed defaults.
        if (this.shortHeader) {
            this.hasTail = true;
            this.hasBand = true;
            this.extraBits = 0;
        } else {
            sparseArray.skipBits(4);
            // z4 controls both the 2 bits skipped here and whether extraBits is read further down.
            boolean z4 = sparseArray.readBit();
            if (z4) {
                sparseArray.skipBits(2);
            }
            // A set bit means hasBand is true without reading more; otherwise a second bit decides
            // it.
            if (sparseArray.readBit()) {
                this.hasBand = true;
            } else {
                this.hasBand = sparseArray.readBit();
            }
            // The tail bits are only present when hasBand is true; without a band hasTail defaults
            // to true.
            boolean z5 = this.hasBand;
            if (z5) {
                if (sparseArray.readBit()) {
                    this.hasTail = true;
                } else {
                    this.hasTail = sparseArray.readBit();
                }
            } else {
                this.hasTail = true;
            }
            if (z4) {
                // Stored as a 3-bit value plus one, so 1–8.
                this.extraBits = sparseArray.readBits(3) + 1;
            } else {
                this.extraBits = 0;
            }
        }
        this.sampleRateIndex = rateIndex;
        this.channelMode = channel;
        this.codeCount = count;
        sparseArray.skipBits(3);
        this.hasPrefix = sparseArray.readBit();
        boolean flagM;
        // hasFlagM is read only for profile 2 with hasPrefix set, and the local copy drives the
        // window decision below.
        if (this.profile == 2 && this.hasPrefix) {
            flagM = sparseArray.readBit();
            this.hasFlagM = flagM;
        } else {
            this.hasFlagM = false;
            flagM = false;
        }
        boolean extension;
        // Profile 1 never carries the extension bit.
        if (this.profile != 1) {
            extension = sparseArray.readBit();
            this.extensionEnabled = extension;
        } else {
            this.extensionEnabled = false;
            extension = false;
        }
        byte b1;
        byte b2;
        byte b3;
        // Three optional bytes, all zero when the presence bit is clear.
        if (sparseArray.readBit()) {
            b1 = (byte) sparseArray.readBits(8);
            b2 = (byte) sparseArray.readBits(8);
            b3 = (byte) sparseArray.readBits(8);
        } else {
            b3 = 0;
            b1 = 0;
            b2 = 0;
        }
        // With the extension bit set, one bit is skipped and the window, packing and mode fields
        // are all cleared.
        if (extension) {
            sparseArray.skipBit();
            this.usesWindow = false;
            this.usesPacking = false;
            this.mode = 0;
        } else if (b1 == 1 && b2 == 13 && b3 == 0) {
            this.usesWindow = false;
            this.usesPacking = false;
            this.mode = 0;
        } else {
            // From here z always equals usesWindow and z2 equals usesPacking, so the mode test
            // below needs both true.
            sparseArray.skipBit();
            int profile = this.profile;
            boolean z2;
            if (profile == 0) {
                this.usesWindow = true;
                this.usesPacking = true;
                z2 = true;
            } else if (profile == 1) {
                this.usesWindow = false;
                this.usesPacking = false;
                z2 = false;
                z = false;
            } else if (flagM) {
                z = sparseArray.readBit();
                this.usesWindow = z;
                if (z) {
                    z2 = sparseArray.readBit();
                    this.usesPacking = z2;
                } else {
                    this.usesPacking = false;
                    z2 = false;
                }
            } else {
                this.usesWindow = true;
                this.usesPacking = false;
                z2 = false;
            }
            if (z && z2) {
                this.mode = sparseArray.readBits(2);
            } else {
                this.mode = 0;
            }
        }
        // The trailing bit is consumed on every path.
        sparseArray.skipBit();
    }
}
