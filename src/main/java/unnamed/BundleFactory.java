package unnamed;

import android.os.Bundle;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.core.os.BundleKt;
import java.math.BigDecimal;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.text.StringsKt;

/**
 * Code sequences shared by their callers as one static call: a one-entry Bundle for analytics or a
 * fragment result, text joined from parts, a stored preference, a number typed by the user, and a
 * Foundation Spacer followed by the next item's weight. Arguments come in the order the callers
 * pass them.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    // --- bundles ---

    public static Bundle bundleOf(String key, Object value) {
        return BundleKt.bundleOf(new Pair(key, value));
    }

    public static Bundle of(String key, Object value) {
        return bundleOf(key, value);
    }

    public static Bundle create(String key, Object value) {
        return bundleOf(key, value);
    }

    // --- text ---

    public static String concat(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String concat3(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    public static String join(Object a, Object b, Object c) {
        return concat(a, b, c);
    }

    /** The builder the caller began, with value and suffix appended. */
    public static String concat(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, long value, String suffix) {
        return concat(sb, value, suffix);
    }

    public static String appendToString(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** label + first + separator + second, e.g. "Should have gotten 3 entries, got 2". */
    public static String concat(int first, String label, int second, String separator) {
        return label + first + separator + second;
    }

    public static String joinInts(int first, String label, int second, String separator) {
        return concat(first, label, second, separator);
    }

    /** Whether the whole text matches the pattern. */
    public static boolean matches(String regex, CharSequence text) {
        return Pattern.compile(regex).matcher(text).matches();
    }

    /** The number typed, or null when it is not one. */
    public static BigDecimal parseNumericInput(String text) {
        return StringsKt.toBigDecimalOrNull(text);
    }

    /** A string from the named preferences file of the application. */
    public static String readString(String name, int mode, String key, String defaultValue) {
        return PreferenceStore.Companion.getString(name, mode, key, defaultValue);
    }

    public static String readPreference(String name, int mode, String key, String defaultValue) {
        return readString(name, mode, key, defaultValue);
    }

    // --- (modifier, height, composer, weight, fill): a spacer, then the next item's weight. The
    // callers pass the empty Modifier, so the weight is the element itself, as they type it. ---

    public static LayoutWeightElement spacerThenWeight(Modifier modifier, float height, Composer composer, float weight, boolean fill) {
        BuilderAppender.heightSpacer(modifier, height, composer);
        return new LayoutWeightElement(weight, fill);
    }

    public static LayoutWeightElement spacing(Modifier modifier, float height, Composer composer, float weight, boolean fill) {
        return spacerThenWeight(modifier, height, composer, weight, fill);
    }

    public static LayoutWeightElement spacingValue(Modifier modifier, float height, Composer composer, float weight, boolean fill) {
        return spacerThenWeight(modifier, height, composer, weight, fill);
    }

    public static LayoutWeightElement weighted(Modifier modifier, float height, Composer composer, float weight, boolean fill) {
        return spacerThenWeight(modifier, height, composer, weight, fill);
    }

    public static LayoutWeightElement weightedSpacing(Modifier modifier, float height, Composer composer, float weight, boolean fill) {
        return spacerThenWeight(modifier, height, composer, weight, fill);
    }

    public static LayoutWeightElement f(Modifier modifier, float height, Composer composer, float weight, boolean fill) {
        return spacerThenWeight(modifier, height, composer, weight, fill);
    }
}
