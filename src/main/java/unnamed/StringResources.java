/*
 * Resolves string resources inside Compose by reading the Context from
 * AlignmentHolder.LocalContext through the composer, so the composer methods need an active
 * composition. A plain, a formatted and a plural read do the work. The Context overloads read
 * directly from the Context they are given.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;

import java.util.Arrays;

public abstract class StringResources {
    public static final int NONE_FIRST = 0;
    public static final int NONE_SECOND = 0;

    public static final String quantityString(int resId, int quantity, Object[] formatArgs, Composer composer) {
        // Arrays.copyOf gives the resources call a fresh varargs array. formatArgs must not be
        // null, because its length is read. The plural form is chosen from quantity by the current
        // locale's rules.
        return ((Context) composer.consume(AlignmentHolder.LocalContext)).getResources().getQuantityString(resId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    public static final String string(int resId, Composer composer) {
        return ((Context) composer.consume(AlignmentHolder.LocalContext)).getResources().getString(resId);
    }

    public static final String formatString(int resId, Object[] formatArgs, Composer composer) {
        return ((Context) composer.consume(AlignmentHolder.LocalContext)).getResources().getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    // The same three reads under the other names the callers use.
    public static String get(int resId, Composer composer) { return string(resId, composer); }
    public static String b(int resId, Composer composer) { return string(resId, composer); }
    public static String getString(int resId, Composer composer) { return string(resId, composer); }
    public static String resolve(int resId, Composer composer) { return string(resId, composer); }
    public static String stringResource(int resId, Composer composer) { return string(resId, composer); }
    /**
     * stringResource is overloaded: the formatArgs variant goes to formatString, so adding an
     * argument array changes which read runs.
     */
    public static String stringResource(int resId, Object[] formatArgs, Composer composer) { return formatString(resId, formatArgs, composer); }
    public static String c(int resId, Object[] formatArgs, Composer composer) { return formatString(resId, formatArgs, composer); }
    public static String format(int resId, Object[] formatArgs, Composer composer) { return formatString(resId, formatArgs, composer); }
    public static String formatted(int resId, Object[] formatArgs, Composer composer) { return formatString(resId, formatArgs, composer); }
    public static String formattedStringResource(int resId, Object[] formatArgs, Composer composer) { return formatString(resId, formatArgs, composer); }
    public static String getFormatted(int resId, Object[] formatArgs, Composer composer) { return formatString(resId, formatArgs, composer); }
    public static String stringResourceFormat(int resId, Object[] formatArgs, Composer composer) { return formatString(resId, formatArgs, composer); }
    public static String stringResourceFormatted(int resId, Object[] formatArgs, Composer composer) { return formatString(resId, formatArgs, composer); }
    /**
     * quantity and plural pass the quantity and formatArgs through unchanged to quantityString.
     */
    public static String quantity(int resId, int quantity, Object[] formatArgs, Composer composer) { return quantityString(resId, quantity, formatArgs, composer); }
    public static String plural(int resId, int quantity, Object[] formatArgs, Composer composer) { return quantityString(resId, quantity, formatArgs, composer); }

    /** Outside composition: the string from a Context's resources. */
    public static String getString(Context context, int resId) { return context.getString(resId); }
    /**
     * Works like the Context getString above; an unknown resId raises Resources.NotFoundException.
     */
    public static String localizedString(Context context, int resId) { return context.getString(resId); }
}
