package unnamed;

import androidx.media3.common.MimeTypes;

/**
 * String helpers the compiler merged into one class: joins, a hash step of the copied media frames,
 * and media3's MIME type lookups.
 */
public final class StringUtils {
    private StringUtils() {}

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The value with the suffix appended. */
    public static String appendSuffix(String value, String suffix) {
        return value + suffix;
    }

    /** One step of a 31-based hash: (seed + the value's hash) times the multiplier. */
    public static int mixHash(int seed, Object value, int multiplier) {
        return (seed + value.hashCode()) * multiplier;
    }

    public static String normalizeMimeType(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }

    /** media3's track type (C.TRACK_TYPE_*) of a MIME type. */
    public static int trackTypeOf(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }
}
