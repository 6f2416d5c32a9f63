/*
 * UTF-8 helpers. platformFlags is fixed once when the class loads. encodedLength counts the UTF-8
 * bytes a String needs, and the other methods pack leading bytes of an incomplete sequence into
 * one int, or -1 when a byte is out of range.
 */
package unnamed;

public abstract class Utf8Utils2 {
    public static final ByteStyleHolder platformFlags;

    static {
        // Holder 1 is chosen only when both runtime flags are true and the runtime is not
        // restricted; otherwise holder 0 is used.
        if (RuntimeFlags.arrayAccessAvailable && RuntimeFlags.bufferAccessAvailable && !DeviceChecks.isRestrictedRuntime()) {
            platformFlags = new ByteStyleHolder((byte) 1);
        } else {
            platformFlags = new ByteStyleHolder((byte) 0);
        }
    }

    public static int encodedLength(String sequence) {
        int sequenceLength = sequence.length();

        int i = 0;
        // Leading chars below 0x80 take one byte each and are skipped first.
        while (i < sequenceLength && sequence.charAt(i) < 0x80) {
            i++;
        }
        int utf8Length = sequenceLength;
        while (i < sequenceLength) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 exactly when c > 0x7f. Example: "aé" has length 2, and é
                // (0xE9) adds 1, giving 3.
                utf8Length += ((0x7f - c) >>> 31);
                i++;
                continue;
            }
            // From the first char at or above 0x800, this loop scans the rest of the string, and
            // the break then ends the outer loop.
            int inSequenceLength = sequence.length();
            int k = 0;
            for (; i < inSequenceLength; i++) {
                char c2 = sequence.charAt(i);

                if (c2 < 0x800) {
                    k += ((0x7f - c2) >>> 31);
                } else {
                    // Each such char adds 2 to its base 1, giving 3 bytes. A valid surrogate pair
                    // adds 2 to its base 2 and skips its low half, giving 4 bytes.
                    k += 2;
                    if ('\ud800' > c2 || c2 > '\udfff') {
                        continue;
                    }
                    if (Character.codePointAt(sequence, i) < 65536) {
                        // An unpaired surrogate has a code point below 65536 and throws here.
                        throw new Utf8EncodingException(i, inSequenceLength);
                    }
                    i++;
                }
            }
            utf8Length += k;
            break;
        }
        // A result below the length means the int sum wrapped. The wrapped value plus 2^32 is
        // reported and 0 is returned.
        if (utf8Length < sequenceLength) {
            DebugLog.reportOverflow(((long) utf8Length) + 0x100000000L);
            utf8Length = 0;
        }
        return utf8Length;
    }

    public static int twoByteSequence(int b1, int b2) {
        // Bytes are signed. A first byte above -12 or a second byte above -65 yields -1.
        if (b1 > -12 || b2 > -65) {
            return -1;
        }
        // b1 sits in the low 8 bits and b2 is XORed in above it.
        return b1 ^ (b2 << 8);
    }

    public static int threeByteSequence(int b1, int b2, int b3) {
        if (b1 > -12 || b2 > -65 || b3 > -65) {
            return -1;
        }
        return (b1 ^ (b2 << 8)) ^ (b3 << 16);
    }

    public static int partialSequence(byte[] bytes, int offset, int limit) {
        int b2;
        // Requires offset >= 1. bytesLeft (0 to 2) is the number of bytes after the one at offset
        // - 1.
        int b1 = bytes[offset - 1];

        int bytesLeft = limit - offset;
        switch (bytesLeft) {
            case 0:
                // With no bytes left, b1 is returned itself when it is at most -12, and -1
                // otherwise.
                if (b1 > -12) {
                    b2 = -1;
                    break;
                }
                b2 = b1;
                break;
            case 1:
                b1 = twoByteSequence(b1, bytes[offset]);
                b2 = b1;
                break;
            case 2:
                b1 = threeByteSequence(b1, bytes[offset], bytes[offset + 1]);
                b2 = b1;
                break;
            default:
                // More than two bytes left is reported and yields 0.
                DebugLog.reportUnreachable();
                b2 = 0;
                break;
        }
        return b2;

    }
}
