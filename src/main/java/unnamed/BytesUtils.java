package unnamed;

/**
 * Header-list helpers of the HTTP client copy (Headers), as their callers name them.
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
}
