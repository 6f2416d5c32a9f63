/*
 * Groups unrelated static helpers: int arithmetic, StringBuilder appends, getClass null checks,
 * code-to-name tables, BigDecimal normalizing, Moshi error messages, preference access, unit-name
 * parsing and a few Compose layout and string-resource steps. No state is shared; each method
 * stands alone.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.SharedPreferences;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class CommonHelpers {
    /**
     * Feeds i + i2 and i3 to IntMath.atMost and adds i4 to what it returns; the first sum wraps on
     * int overflow before the call.
     */
    public static int clampedSum(int i, int i2, int i3, int i4) {
        return IntMath.atMost(i + i2, i3) + i4;
    }

    /**
     * Multiplies before dividing, so truncation happens once: (7, 3, 2, 1) gives 21 / 2 = 10, plus
     * 1 = 11. An i3 of zero throws ArithmeticException.
     */
    public static int scaleWithOffset(int i, int i2, int i3, int i4) {
        return ((i * i2) / i3) + i4;
    }

    public static int boundedSum(int i, int i2, int i3, int i4, int i5) {
        return IntMath.atMost(i + i2 + i3, i4) + i5;
    }

    public static void appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * The int goes in first as decimal text, so (5, "a", "b", "c") adds "5abc".
     */
    public static void appendAll(int i, String str, String str2, String str3, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Each getClass call throws NullPointerException on a null argument, checked left to right, so
     * the first null one fails.
     */
    public static void requireNonNulls(String str, String str2, String str3, String str4, String str5) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
    }

    /**
     * Returns the builder's whole contents, including anything it held before the list's toString
     * and the suffix.
     */
    public static String appendListAndSuffix(String str, StringBuilder sb, List list) {
        sb.append(list);
        sb.append(str);
        return sb.toString();
    }

    public static String appendChar(String str, char c) {
        return new StringBuilder(str).append(c).toString();
    }

    /**
     * Maps 1 to 4 onto 0 to 3; any other value reaches throw null, which throws a
     * NullPointerException.
     */
    public static byte toZeroBased(int i) {
        if (i == 1) {
            return 0;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i == 4) {
            return 3;
        }
        throw null;
    }

    /**
     * Unknown codes return the four-letter string "null", not a null reference; the two tables
     * below do the same.
     */
    public static String encoderStateName(int i) {
        switch (i) {
            case 1:
                return "INITIALIZING";
            case 2:
                return "IDLING";
            case 3:
                return "DISABLED";
            case 4:
                return "ENABLED";
            case 5:
                return "ERROR_ENCODER";
            case 6:
                return "ERROR_SOURCE";
            default:
                return "null";
        }
    }

    public static String phoneNumberSourceName(int i) {
        if (i == 1) {
            return "FROM_NUMBER_WITH_PLUS_SIGN";
        }
        if (i == 2) {
            return "FROM_NUMBER_WITH_IDD";
        }
        if (i == 3) {
            return "FROM_NUMBER_WITHOUT_PLUS_SIGN";
        }
        if (i == 4) {
            return "FROM_DEFAULT_COUNTRY";
        }
        if (i != 5) {
            return "null";
        }
        return "UNSPECIFIED";
    }

    public static String roundingModeName(int i) {
        switch (i) {
            case 1:
                return "FLOOR";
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
                return "null";
        }
    }

    /**
     * Zero is handled first so every zero, whatever its scale, comes back with scale 0; other
     * values lose trailing zeros, e.g. 1.2300 becomes 1.23 and 1200 becomes 1.2E+3 with scale -2.
     */
    public static BigDecimal trimDecimal(BigDecimal bigDecimal) {
        if (bigDecimal.signum() == 0) {
            return new BigDecimal(BigInteger.ZERO, 0);
        }
        return bigDecimal.stripTrailingZeros();
    }

    /**
     * Same steps and results as trimDecimal.
     */
    public static BigDecimal normalizeDecimal(BigDecimal bigDecimal) {
        if (bigDecimal.signum() == 0) {
            return new BigDecimal(BigInteger.ZERO, 0);
        }
        return bigDecimal.stripTrailingZeros();
    }

    /**
     * 1 to 3 give false, 4 and 5 give true, and any other value throws NullPointerException
     * through throw null.
     */
    public static boolean isTerminal(int i) {
        if (i != 1 && i != 2 && i != 3) {
            if (i != 4) {
                if (i == 5) {
                    return true;
                }
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * The class name is appended after str, e.g. ("x", "Type: ") gives "Type: java.lang.String"; a
     * null obj throws NullPointerException.
     */
    public static String prefixWithClassName(Object obj, String str) {
        return str.concat(obj.getClass().getName());
    }

    /**
     * Builds Moshi's unexpected-null exception only to take its message, then adds it to obj
     * through SetUtil.plus; obj must be a Set or the cast throws.
     */
    public static LinkedHashSet unexpectedNullSet(String str, String str2, JsonReader jsonReader, Object obj) {
        return SetUtil.plus((Set) obj, Util.unexpectedNull(str, str2, jsonReader).getMessage());
    }

    /**
     * As above, but with Moshi's missing-property message.
     */
    public static LinkedHashSet missingPropertySet(String str, String str2, JsonReader jsonReader, Object obj) {
        return SetUtil.plus((Set) obj, Util.missingProperty(str, str2, jsonReader).getMessage());
    }

    public static SharedPreferences getDefaultPreferences() {
        SharedPreferences preferences = PreferenceStore.defaultPreferences(ContextProvider2.appContext());
        preferences.getClass();
        return preferences;
    }

    /**
     * Matching is exact and case-sensitive, percentages use the word "percent", and codes run 1 to
     * 9. A null name goes to Checks.nullPointer and an unknown one to Logger3.illegalArgument; 0
     * comes back only if those calls return.
     */
    public static int parseUnit(String str) {
        if (str != null) {
            if (str.equals("px")) {
                return 1;
            }
            if (str.equals("em")) {
                return 2;
            }
            if (str.equals("ex")) {
                return 3;
            }
            if (str.equals("in")) {
                return 4;
            }
            if (str.equals("cm")) {
                return 5;
            }
            if (str.equals("mm")) {
                return 6;
            }
            if (str.equals("pt")) {
                return 7;
            }
            if (str.equals("pc")) {
                return 8;
            }
            if (str.equals("percent")) {
                return 9;
            }
            Logger3.illegalArgument("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(str));
            return 0;
        }
        Checks.nullPointer("Name is null");
        return 0;
    }

    public static String formatLabel(float f, int i, Composer composer, Composer labelComposer, ModifierDefaults modifier) {
        // The height modifier is rendered into composer before the label is resolved from
        // labelComposer.
        Layouts.render(composer, SizeModifiers.height(modifier, f));
        return StringResources.resolve(i, labelComposer);
    }

    public static void setStyleAndFlag(ModifierDefaults modifier, float f, Composer composer, int i, boolean z) {
        Spacers.spacer(SizeModifiers.width(modifier, f), composer, i);
        // The flag is set on the same composer only after the spacer call.
        composer.setFlag(z);
    }

    public static String toUpperCaseLabel(int i, Composer composer, Locale locale) {
        // Upper-casing uses the given locale, not the device default.
        String upperCase = StringResources.resolve(i, composer).toUpperCase(locale);
        upperCase.getClass();
        return upperCase;
    }
}
