package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import one.mixin.android.extension.ToastDuration;

/**
 * Code sequences shared by their callers as one static call: finishing a toString or error text,
 * writing a layout node's composite key hash, remembering a new interaction source, a weight
 * modifier, a toast's message view, a default preference. Arguments come in the order the callers
 * pass them.
 */
public final class BuilderFinisher {
    private BuilderFinisher() {
    }

    // --- string building ---

    /** Appends value and suffix to the caller's builder and returns the text. */
    public static String finish(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, String label, String value) {
        return finish(sb, label, value);
    }

    public static String concat(String prefix, Object rest) {
        return prefix + rest;
    }

    public static String concat(Object value, String suffix) {
        return value + suffix;
    }

    public static String join(String prefix, Object rest) {
        return prefix + rest;
    }

    public static String concatPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String intWithSuffix(int value, String suffix) {
        return value + suffix;
    }

    /** A warning under tag for a request whose callback is not registered. */
    public static void logMessage(String message, String id, String tag) {
        Log.w(tag, message + id);
    }

    /** 352 - leadingZeros * 9 (with step 9 and base 352): shifted right by 6 it is a varint's size. */
    public static int boundedBits(int value, int step, int base) {
        return base - Integer.numberOfLeadingZeros(value) * step;
    }

    // --- layout nodes ---

    /** Writes the composite key hash to the node being built when it is new or the hash changed. */
    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer composer2) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
            composer2.updateRememberedValue(Integer.valueOf(hash));
            composer2.apply(Integer.valueOf(hash), setter);
        }
    }

    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer composer2) {
        setKeyHash(hash, composer, setter, composer2);
    }

    public static void setHash(int hash, Composer composer, Function2 setter, Composer composer2) {
        setKeyHash(hash, composer, setter, composer2);
    }

    public static void setCompositeHash(int hash, Composer composer, Function2 setter, Composer composer2) {
        setKeyHash(hash, composer, setter, composer2);
    }

    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer composer2) {
        setKeyHash(hash, composer, setter, composer2);
    }

    public static void updateCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer composer2) {
        setKeyHash(hash, composer, setter, composer2);
    }

    public static void s(int hash, Composer composer, Function2 setter, Composer composer2) {
        setKeyHash(hash, composer, setter, composer2);
    }

    // --- modifiers ---

    /** modifier with a row or column weight (Foundation's LayoutWeightElement). */
    public static Modifier weight(float weight, boolean fill, Modifier modifier) {
        return BuilderAppender.weight(modifier, weight, fill);
    }

    public static Modifier create(float weight, boolean fill, Modifier modifier) {
        return weight(weight, fill, modifier);
    }

    public static Modifier d(float weight, boolean fill, Modifier modifier) {
        return weight(weight, fill, modifier);
    }

    // --- remembered interaction sources: created on first composition and remembered ---

    public static Object newInteractionSource(Composer composer) {
        Object source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    public static Object createEventChannel(Composer composer) {
        return newInteractionSource(composer);
    }

    public static Object createSource(Composer composer) {
        return newInteractionSource(composer);
    }

    public static Object rememberEventChannel(Composer composer) {
        return newInteractionSource(composer);
    }

    public static Object rememberInteraction(Composer composer) {
        return newInteractionSource(composer);
    }

    public static Object rememberState(Composer composer) {
        return newInteractionSource(composer);
    }

    /** Closes two groups or nodes, then the height modifier for the spacer the caller adds. */
    public static Modifier finishRows(Composer composer, boolean isNode, boolean isNode2, Modifier modifier, float height) {
        BuilderAppender.end(composer, isNode);
        BuilderAppender.end(composer, isNode2);
        return LayoutModifiers.height(modifier, height);
    }

    // --- toasts and preferences ---

    /** A toast of that length with the message, shown. */
    public static void showToast(ToastDuration duration, Context context, CharSequence message) {
        Toast.makeText(context, message, duration.getValue()).show();
    }

    public static void showWithDuration(ToastDuration duration, Context context, CharSequence message) {
        showToast(duration, context, message);
    }

    /** The toast's view with that id (its message text). */
    public static View findToastView(Toast toast, int id) {
        return toast.getView().findViewById(id);
    }

    public static View findView(Toast toast, int id) {
        return findToastView(toast, id);
    }

    public static View findViewById(Toast toast, int id) {
        return findToastView(toast, id);
    }

    public static View findTextView(Toast toast, int id) {
        return findToastView(toast, id);
    }

    public static View findToastMessageView(Toast toast, int id) {
        return findToastView(toast, id);
    }

    /** A flag from the app's default preferences. */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceStore.getPreferences(context).getBoolean(key, defaultValue);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }
}
