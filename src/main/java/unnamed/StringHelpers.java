/*
 * A mix of static helpers that share no state: integer arithmetic with clamps, string
 * concatenation, BigDecimal normalization and label lookups for int codes. It also holds Compose
 * steps that close one group around another call, and collectors that add Moshi error messages to
 * a set. Unknown codes give the text "null", or a NullPointerException in the two state switches.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public abstract class StringHelpers {
    /**
     * States 4 and 5 count as terminal and 1 to 3 do not. Any other value throws
     * NullPointerException, which is what throw null raises.
     */
    public static boolean isTerminalState(int state) {
        switch (state) {
            default:
                throw null;
            case 4:
            case 5:
                return true;
            case 1:
            case 2:
            case 3:
                return false;
        }
    }

    /**
     * Shifts states 1 to 4 down to 0 to 3. State 5 and any other value throw NullPointerException.
     */
    public static byte toCodeIndex(int state) {
        switch (state) {
            default:
                throw null;
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
        }
    }

    /**
     * Multiplies before dividing, so truncation comes last. For example, value 5, multiplier 3,
     * divisor 2 and offset 1 give 1 + 15 / 2 = 8. A zero divisor throws ArithmeticException, and a
     * product past the int range wraps.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return offset + ((value * multiplier) / divisor);
    }

    /**
     * The bound caps only the sum, not the offset: 3 + 4 + 5 = 12 is capped at 10, and adding
     * offset 2 gives 12.
     */
    public static int clampAndOffset(int a, int b, int c, int bound, int offset) {
        return Math.min(a + b + c, bound) + offset;
    }

    /**
     * Calls ComposerCallsKt.end on composer before opening a replace group under key, then reads
     * the theme local through composer2.
     */
    public static ColorScheme2 colorSchemeFor(Composer composer, boolean z, int key, Composer composer2) {
        ComposerCallsKt.end(composer, z);
        composer.startReplaceGroup(key);
        return (ColorScheme2) composer2.consume(ThemeDefaults.defaultTheme);
    }

    public static SharedPreferences preferences() {
        SharedPreferences preferences = PreferenceStore.defaultPreferences(AppContextProvider.appContext());
        return preferences;
    }

    /**
     * Emits the loading indicator padded horizontally by f before reading the string resource
     * through the second composer.
     */
    public static String spacedString(float f, int stringResId, Composer composer, Composer composer2, Modifier modifierBuilder) {
        LoadingIndicator.show(composer, LayoutModifiers.paddingHorizontalAll(modifierBuilder, f));
        return StringResources.string(stringResId, composer2);
    }

    /**
     * Upper-cases with the given locale, so results differ where casing rules differ, such as the
     * Turkish dotted i.
     */
    public static String upperString(int stringResId, Composer composer, Locale locale) {
        String upperCase = StringResources.string(stringResId, composer).toUpperCase(locale);
        return upperCase;
    }

    /**
     * Appends num in decimal between str and suffix. For example, 5, "page " and "/10" give "page
     * 5/10".
     */
    public static String concatWithInt(int num, String str, String suffix) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Uses the runtime class's binary name, so nested classes show a $ separator. A null o throws
     * NullPointerException.
     */
    public static String prefixWithClassName(Object o, String prefix) {
        return prefix.concat(o.getClass().getName());
    }

    public static String appendChar(String str, char c) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(c);
        return sb.toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concatFive(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        return sb.toString();
    }

    /**
     * A zero of any scale, such as 0.000, becomes plain 0 with scale 0. Other values lose trailing
     * zeros, for example 1.500 becomes 1.5 and 100 becomes 1E+2.
     */
    public static BigDecimal stripZeros(BigDecimal bigDecimal) {
        if (bigDecimal.signum() == 0) {
            return new BigDecimal(BigInteger.ZERO, 0);
        }
        return bigDecimal.stripTrailingZeros();
    }

    /**
     * Casts the result of Kotlin's Set.plus, which builds a new LinkedHashSet and leaves the
     * passed set unchanged. The message is added exactly as returned.
     */
    public static LinkedHashSet missingPropertySet(String label, String property, JsonReader reader, Object set) {
        return (LinkedHashSet) kotlin.collections.SetsKt.plus((Set) set, Util.missingProperty(label, property, reader).getMessage());
    }

    /**
     * Appends a in decimal, then b, c and d in that order, into the caller's builder.
     */
    public static void appendParts(int a, String b, String c, String d, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Emits a Spacer padded by f with flags i, then calls ComposerCallsKt.end. This is the reverse
     * of the order used in colorSchemeFor.
     */
    public static void renderBoxed(Modifier modifierBuilder, float f, Composer composer, int i, boolean z) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(LayoutModifiers.padding(modifierBuilder, f), composer, i);
        ComposerCallsKt.end(composer, z);
    }

    /**
     * Checks the arguments in order and stops at the first null with NullPointerException.
     */
    public static void requireAllNonNull(String s1, String s2, String s3, String s4, String s5) {
        Objects.requireNonNull(s1);
        Objects.requireNonNull(s2);
        Objects.requireNonNull(s3);
        Objects.requireNonNull(s4);
        Objects.requireNonNull(s5);
    }

    /**
     * Works like clampAndOffset with two terms: 7 + 6 = 13 is capped at 10, and adding offset 1
     * gives 11.
     */
    public static int sumAndClamp(int a, int b, int bound, int offset) {
        return Math.min(a + b, bound) + offset;
    }

    /**
     * Applies the same normalization as stripZeros.
     */
    public static BigDecimal normalizeCopy(BigDecimal bigDecimal) {
        if (bigDecimal.signum() == 0) {
            return new BigDecimal(BigInteger.ZERO, 0);
        }
        return bigDecimal.stripTrailingZeros();
    }

    /**
     * Same as missingPropertySet, but adds Moshi's unexpected-null message instead.
     */
    public static LinkedHashSet unexpectedNullSet(String label, String property, JsonReader reader, Object set) {
        return (LinkedHashSet) kotlin.collections.SetsKt.plus((Set) set, Util.unexpectedNull(label, property, reader).getMessage());
    }

    /**
     * Labels codes 1 to 5. Any other value returns the four-letter text "null", not a null
     * reference.
     */
    public static String formatNumberType(int numberType) {
        if (numberType == 1) {
            return "FROM_NUMBER_WITH_PLUS_SIGN";
        }
        if (numberType == 2) {
            return "FROM_NUMBER_WITH_IDD";
        }
        if (numberType == 3) {
            return "FROM_NUMBER_WITHOUT_PLUS_SIGN";
        }
        if (numberType == 4) {
            return "FROM_DEFAULT_COUNTRY";
        }
        if (numberType != 5) {
            return "null";
        }
        return "UNSPECIFIED";
    }

    /**
     * Labels states 1 to 6; other values give the text "null".
     */
    public static String describeState(int state) {
        if (state == 1) {
            return "INITIALIZING";
        }
        if (state == 2) {
            return "IDLING";
        }
        if (state == 3) {
            return "DISABLED";
        }
        if (state == 4) {
            return "ENABLED";
        }
        if (state == 5) {
            return "ERROR_ENCODER";
        }
        if (state != 6) {
            return "null";
        }
        return "ERROR_SOURCE";
    }

    /**
     * Labels codes 1 to 11, with 1 handled in the default branch; other values give the text
     * "null".
     */
    public static String describeRoundingMode(int numberType) {
        switch (numberType) {
            case 2:
                return "CEILING";
            case 3:
                return "AWAY_FROM_ZERO";
            case 4:
                return "TOWARDS_ZERO";
            case 5:
                return "NONE";
            case 6:
                return "ROUND_HALF_AWAY_FROM_ZERO";
            case 7:
                return "ROUND_HALF_TOWARDS_ZERO";
            case 8:
                return "ROUND_HALF_CEILING";
            case 9:
                return "ROUND_HALF_FLOOR";
            case 10:
                return "ROUND_HALF_TO_EVEN";
            case 11:
                return "ROUND_HALF_TO_ODD";
            default:
                return numberType != 1 ? "null" : "FLOOR";
        }
    }

    // Message collectors of the generated JSON adapters (moved here from StringHelpers.kt): each
    // returns the given error set with one more message, worded as Moshi words the matching
    // JsonDataException.
    public static Set<String> addUnexpectedNull(String propertyName, String jsonName, JsonReader reader, Set<String> errors) {
        // A null message is replaced by an empty string before adding, so the returned set gains
        // only non-null text.
        String message = Util.unexpectedNull(propertyName, jsonName, reader).getMessage();
        return kotlin.collections.SetsKt.plus(errors, message == null ? "" : message);
    }

    public static Set<String> addMissingProperty(String propertyName, String jsonName, JsonReader reader, Set<String> errors) {
        String message = Util.missingProperty(propertyName, jsonName, reader).getMessage();
        return kotlin.collections.SetsKt.plus(errors, message == null ? "" : message);
    }

    /**
     * Forwards to addUnexpectedNull. The two methods below, missingProperty and
     * missingPropertyError, both forward to addMissingProperty.
     */
    public static Set<String> unexpectedNull(String propertyName, String jsonName, JsonReader reader, Set<String> errors) {
        return addUnexpectedNull(propertyName, jsonName, reader, errors);
    }

    public static Set<String> missingProperty(String propertyName, String jsonName, JsonReader reader, Set<String> errors) {
        return addMissingProperty(propertyName, jsonName, reader, errors);
    }

    public static Set<String> missingPropertyError(String propertyName, String jsonName, JsonReader reader, Set<String> errors) {
        return addMissingProperty(propertyName, jsonName, reader, errors);
    }
}
