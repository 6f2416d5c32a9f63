/*
 * Both patterns are anchored at the start, tested on the trimmed text and case-insensitive,
 * because the second reuses the first's IGNORE_CASE option. For example, "  JavaScript:x" becomes
 * "#", while "data:image/png;..." is returned unchanged, untrimmed.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class UrlSanitizer {
    public static final Regex UNSAFE_SCHEME;
    public static final Regex SAFE_IMAGE_DATA;

    // Replaces script, file and non-image data URLs with "#".
    public static final CharSequence sanitizeUrl(CharSequence url) {
        if (UNSAFE_SCHEME.containsMatchIn(StringsKt.trim((CharSequence) url)) && !SAFE_IMAGE_DATA.containsMatchIn(StringsKt.trim((CharSequence) url))) {
            url = "#";
        }
        return url;
    }

    static {
        RegexOption ignoreCase;
        UNSAFE_SCHEME = new Regex("^(vbscript|javascript|file|data):", ignoreCase = RegexOption.IGNORE_CASE);
        SAFE_IMAGE_DATA = new Regex("^data:image/(gif|png|jpeg|webp);", ignoreCase);
    }
}
