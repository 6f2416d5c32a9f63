/*
 * Text helpers: formatting a byte count with a FileSizeUnit name, finding the first match of a
 * lazily built Pattern, and testing whether a string parses as a UUID.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import one.mixin.android.extension.FileSizeUnit;
import unnamed.text.LazyProvider2;

public abstract class TextUtils2 {
    public static final Lazy pattern;

    static {
        LazyKt.lazy(new LazyProvider2((byte) 24));
        pattern = LazyKt.lazy(new LazyProvider2((byte) 25));
    }

    public static final String formatSize(long j, FileSizeUnit fileSizeUnit) {
        fileSizeUnit.getClass();
        float f = (float) j;
        int i = 0;
        // Example: j = 2048 is divided once to 2.0 with i = 1, so the unit sought has an exponent
        // one less than the given unit's, and the result reads "2.00 " followed by that unit's
        // name.
        while (i > fileSizeUnit.getExponent() || f >= 1024.0f) {
            f /= 1024.0f;
            i++;
        }
        Float valueOf = Float.valueOf(f);
        FileSizeUnit.Companion.getClass();
        int targetExponent = fileSizeUnit.getExponent() - i;
        FileSizeUnit[] values = FileSizeUnit.values();
        for (FileSizeUnit candidate : values) {
            if (targetExponent == candidate.getExponent()) {
                // String.format uses the default locale, so the decimal separator may be a comma.
                return String.format("%.2f %s", Arrays.copyOf(new Object[]{valueOf, candidate.name()}, 2));
            }
        }
        // Reached when no FileSizeUnit has the computed exponent.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public static final String findFirstMatch(String str) {
        // The Pattern is built on first use and reused after that.
        Pattern pattern2 = (Pattern) pattern.getValue();
        pattern2.getClass();
        Matcher matcher = pattern2.matcher(str);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return null;
    }

    public static final boolean isUuid(String str) {
        str.getClass();
        try {
            // Malformed input makes fromString throw IllegalArgumentException, which is caught and
            // turned into false.
            if (UUID.fromString(str) != null) {
                return true;
            }
        } catch (IllegalArgumentException e) {
        }
        return false;
    }
}
