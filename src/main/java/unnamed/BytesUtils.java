package unnamed;

import java.math.BigInteger;
import java.util.Collection;

import okhttp3.internal.Util;
import org.web3j.utils.Numeric;

/**
 * Header-list helpers of the HTTP client copy (Headers, HeaderList) and byte helpers of web3j's
 * Numeric, as their callers name them.
 */
public final class BytesUtils {
    private BytesUtils() {
    }

    /** The name of header number index (names and values alternate). */
    public static String name(Headers headers, int index) {
        return headers.namesAndValues[index * 2];
    }

    /** The value of header number index. */
    public static String value(Headers headers, int index) {
        return headers.namesAndValues[index * 2 + 1];
    }

    /** A header name must be non-empty printable ASCII without spaces. */
    public static void validateName(String name) {
        if (name.length() == 0) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '\u0021' || c > '\u007e') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /** A header value may hold tabs and printable ASCII; a sensitive header's value is kept out of the message. */
    public static void validateValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < '\u0020' || c > '\u007e')) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value", (int) c, i, name)
                        + (Util.isSensitiveHeader(name) ? "" : ": " + value));
            }
        }
    }

    /** Whether the collection holds a null element. */
    public static boolean containsNull(Collection<?> collection) {
        for (Object item : collection) {
            if (item == null) {
                return true;
            }
        }
        return false;
    }

    /** The value's unsigned bytes, left-padded with zeros to length bytes. */
    public static byte[] toPaddedBytes(int length, BigInteger value) {
        return Numeric.toBytesPadded(value, length);
    }

    public static byte[] bigIntegerToBytes(int length, BigInteger value) {
        return Numeric.toBytesPadded(value, length);
    }

    public static boolean hasHexPrefix(String input) {
        return Numeric.containsHexPrefix(input);
    }

    /** The bytes read as an unsigned big-endian number. */
    public static BigInteger toBigInt(byte[] value) {
        return Numeric.toBigInt(value);
    }
}
