package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.media.ImageReader;

public abstract class Utf8Utils {

    public static final ComposableLambda composableOne = new ComposableLambdaImpl(-2094393588, false, new NodeSetter((byte) 5));
    public static final ComposableLambda composableTwo = new ComposableLambdaImpl(-172023768, false, new ScreenContentLambda((byte) 10));

    public static SwitchColors createSolidBrush(long color) {
        return new SwitchColors(1f, new SolidColor(color));
    }

    public static EventWrapper createImageReader(int width, int height, int format, int maxImages) {
        return new EventWrapper(ImageReader.newInstance(width, height, format, maxImages));
    }

    public static int combineTwoBytes(int b1, int b2) {
        // On signed bytes, -12 is 0xF4 and -65 is 0xBF. A lead byte up to 0xF4 with a byte up to
        // 0xBF is packed by xor with the second byte shifted 8. Any other pair gives -1.
        return b1 <= -12 && b2 <= -65 ? b1 ^ (b2 << 8) : -1;
    }

    /**
     * startPos is just past the lead byte, and only 0, 1 or 2 trailing bytes are expected. A lone
     * lead byte above 0xF4 gives -1.
     */
    public static int decodePartialCodePoint(byte[] bytes, int startPos, int limit) {
        byte b = bytes[startPos - 1];
        int length = limit - startPos;
        switch (length) {
            case 0:
                if (b > -12) {
                    return -1;
                }
                return b;
            case 1:
                byte b2 = bytes[startPos];
                return combineTwoBytes(b, b2);
            case 2:
                byte b4 = bytes[startPos];
                byte b5 = bytes[startPos + 1];
                if (b <= -12 && b4 <= -65 && b5 <= -65) {
                    return b ^ (b4 << 8) ^ (b5 << 16);
                }

                return -1;
            default:

                DebugLog.unreachable();
                return 0;
        }
    }

    /**
     * Returns 0 for complete well-formed input and -1 for malformed input. Any other value
     * describes an unfinished sequence at the end, so the next chunk can resume it.
     */
    public static int findInvalidUtf8(byte[] bytes, int startIndex, int limit) {
        // Fast-forward over leading ASCII characters
        int index = startIndex;
        while (index < limit && bytes[index] >= 0) {
            index++;
        }

        // Start the slow path to decode UTF-8 sequences
        while (index < limit) {
            byte byte1 = bytes[index++];
            // The byte comparisons are signed, so (byte) 0xE0 is -32 and every continuation byte
            // is at most (byte) 0xBF, which is -65.
            if (byte1 < 0) {
                if (byte1 < (byte) 0xE0) {
                    // One or two-byte sequence or something invalid

                    // Not enough room for a two-byte sequence
                    if (index >= limit) {
                        return byte1;
                    }

                    // Anything other than a well-formed two-byte sequence make this illegal
                    if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                        return -1;
                    }
                } else if (byte1 < (byte) 0xF0) {
                    // Three-byte sequence or something invalid

                    // A three-byte sequence has two unconsumed bytes
                    if (index >= limit - 1) {
                        return decodePartialCodePoint(bytes, index, limit);
                    }

                    byte byte2 = bytes[index++];

                    // Illegal second byte
                    if (byte2 > (byte) 0xBF
                            || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                            || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                            || bytes[index++] > (byte) 0xBF) { // Illegal third bytes
                        return -1;
                    }
                } else {
                    // Four-byte sequence or something invalid

                    // A four-byte sequence has three unconsumed bytes
                    if (index >= limit - 2) {
                        return decodePartialCodePoint(bytes, index, limit);
                    }

                    byte byte2 = bytes[index++];

                    // Illegal second byte (tricky, the range of valid second bytes depends on the top
                    // 4 bits of byte1).
                    if ((byte2 > (byte) 0xBF
                    || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0)
                            // Illegal third or fourth byte
                            || bytes[index++] > (byte) 0xBF
                            || bytes[index++] > (byte) 0xBF) {
                        return -1;
                    }
                }
            }
        }
        return 0;
    }

}
