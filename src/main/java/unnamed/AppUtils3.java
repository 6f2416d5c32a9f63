/*
 * Static helpers over SharedPreferences, lifecycle and int arithmetic. Two recent-lists keep at
 * most six entries, newest first. addRecentItem stores AssetInfo2 objects as a JSON list, and
 * addRecentString stores plain strings joined by commas. shouldUseGlassNav and recordPinCheck use
 * the default preferences from PreferenceStore, and the first also caches a memory check in
 * GraphicsUtils. checkedAdd2 and ceilDiv raise through Errors2 instead of returning a wrong int.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class AppUtils3 {
    public static final Defaults Companion = new Defaults((byte) 0);

    /**
     * Reads the JSON list under key and starts empty when the key is absent or decoding gives
     * null. It removes an equal entry first so item is not duplicated, puts item at index 0, trims
     * the list and writes it back with apply. For example, stored [a,b,c,d,e,f] plus g becomes
     * [g,a,b,c,d,e].
     */
    public static void addRecentItem(SharedPreferences sharedPreferences, String key, AssetInfo2 item) {
        sharedPreferences.getClass();
        JsonCodegenAdapter jsonCodegenAdapter = ImageCodecs.registry;
        String string = sharedPreferences.getString(key, null);
        List list = null;
        if (string != null) {
            Type type = TypedListBase.parameterized(List.class, AssetInfo2.class).getType();
            type.getClass();
            list = (List) jsonCodegenAdapter.fromJson(string, type);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.remove(item);
        list.add(0, item);
        if (list.size() > 6) {
            // Drops the entries after index 5, so at most six are stored.
            list.removeAll(list.subList(6, list.size()));
        }
        sharedPreferences.edit().putString(key, jsonCodegenAdapter.toJson(list)).apply();
    }

    /**
     * Keeps the same recency rule over a comma-joined string. A value that itself contains a comma
     * comes back as separate entries on the next read, and a missing key starts from an empty
     * list.
     */
    public static void addRecentString(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.getClass();
        key.getClass();
        value.getClass();
        List stored = null;
        String string = sharedPreferences.getString(key, null);
        if (string != null) {
            stored = StringsKt.split(string, new String[]{","}, false, 0);
        }
        ArrayList recent = (ArrayList) CollectionsKt.toMutableList(stored == null ? EmptyList2.EMPTY_LIST : stored);
        recent.remove(value);
        recent.add(0, value);
        List limited = CollectionsKt.take(recent, 6);
        limited.getClass();
        // A limit of -1 turns off truncation, so all six kept entries are joined and the "..."
        // suffix is never added.
        com.appsflyer.internal.i.b(sharedPreferences, key, CollectionsKt.joinToString(limited, ",", "", "", -1, "...", null));
    }

    /**
     * Attaches a DisposeOnLifecycleDestroyed observer for composeView and returns a
     * PermissionRequest2 holding the lifecycle and the observer. The observer is added only when
     * the tracker's state orders above DESTROYED; otherwise ErrorThrower4.fail is called and null
     * is returned.
     */
    public static final PermissionRequest2 disposeCompositionOnDestroy(ComposeHost composeView, ActionHandler2 lifecycle) {
        if (((LifecycleTracker) lifecycle).state.compareTo(LifecycleStage.DESTROYED) > 0) {
            DisposeOnLifecycleDestroyed observer = new DisposeOnLifecycleDestroyed((byte) 6, composeView);
            lifecycle.addObserver(observer);
            return new PermissionRequest2(lifecycle, observer, (byte) 28);
        }
        ErrorThrower4.fail("Cannot configure ", composeView, " to disposeComposition at Lifecycle ON_DESTROY: ", lifecycle, "is already destroyed");
        return null;
    }

    /**
     * Adds in long, where no two ints can overflow, and keeps the sum only if narrowing leaves it
     * unchanged. For example, 2147483647 + 1 gives 2147483648L, which narrows to -2147483648, so
     * an arithmetic error is raised.
     */
    public static int checkedAdd2(int x, int y) {
        long sum = (long) x + (long) y;
        int result = (int) sum;
        if (sum == ((long) result)) {
            return result;
        }
        Errors2.throwArithmetic(HashUtils.formatPair(x, y, "overflow: checkedAdd(", ", ", ")"));
        return 0;
    }

    /**
     * Divides and rounds toward positive infinity. The mode is fixed to CEILING, so the CEILING
     * branch of the switch decides every inexact result.
     */
    public static int ceilDiv(int dividend, int divisor) {
        RoundingMode roundingMode = RoundingMode.CEILING;
        roundingMode.getClass();
        if (divisor == 0) {
            Errors2.throwArithmetic("/ by zero");
            return 0;
        }
        // Java division truncates toward zero, so the quotient moves up only when the exact
        // quotient is positive. For 7 / 2 the quotient is 3, the remainder 1 and the signum 1,
        // giving 4. For -7 / 2 the quotient is -3, the remainder -1 and the signum -1, so the
        // result stays -3.
        int quotient = dividend / divisor;
        int remainder = dividend - (divisor * quotient);
        if (remainder == 0) {
            return quotient;
        }
        // sign of the exact quotient: -1 or 1
        int signum = (dividend ^ divisor) >> 31 | 1;
        switch (roundingMode) {
            case UNNECESSARY:
                ComposeHelpers.requireExactRounding(remainder == 0);
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                return signum < 0 ? quotient + signum : quotient;
            case UP:
                return quotient + signum;
            case CEILING:
                return signum > 0 ? quotient + signum : quotient;
            case HALF_UP:
            case HALF_DOWN:
            case HALF_EVEN:
                int abs = Math.abs(remainder);
                int distanceToHalf = abs - (Math.abs(divisor) - abs);
                return distanceToHalf > 0 ? quotient + signum : quotient;
            default:
                Unreachable.raise();
                return 0;
        }
    }

    /**
     * Returns false below SDK 31. An explicit pref_glass_bottom_nav value wins; otherwise the
     * answer is whether the device counts as performant.
     */
    public static final boolean shouldUseGlassNav(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return false;
        }
        SharedPreferences preferences = PreferenceStore.defaultPreferences(context);
        preferences.getClass();
        if (preferences.contains("pref_glass_bottom_nav")) {
            return preferences.getBoolean("pref_glass_bottom_nav", false);
        }
        boolean performant;
        // The lock on GraphicsUtils.class makes the memory check run once, even with concurrent
        // callers. A missing ActivityManager also caches false.
        synchronized (GraphicsUtils.class) {
            Boolean cached = GraphicsUtils.performant;
            if (cached == null) {
                // a device counts as performant when it is not low-RAM and has at least 6 GiB
                boolean enoughMemory = false;
                ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                if (activityManager != null && !activityManager.isLowRamDevice()) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    if (memoryInfo.totalMem >= 6442450944L) {
                        enoughMemory = true;
                    }
                }
                GraphicsUtils.performant = enoughMemory;
                return enoughMemory;
            }
            performant = cached;
        }
        return performant;
    }

    /**
     * Produces lowercase hex with two digits per byte. Masking with 0xff turns -1 into 255 ("ff"),
     * and values below 16 get a leading zero, so 10 becomes "0a".
     */
    public static final String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (byte b : bytes) {
            int value = b & 0xff;
            if (value < 16) {
                sb.append('0');
            }
            RadixChecker.checkRadix(16);
            String digits = Integer.toString(value, 16);
            digits.getClass();
            sb.append(digits);
        }
        return sb.toString();
    }

    /**
     * Stores the current time as pref_pin_check. pref_pin_interval is read from
     * privacy_preferences when that file holds it and from the default preferences otherwise, with
     * 600000 as the fallback.
     */
    public static final void recordPinCheck(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences preferences = PreferenceStore.defaultPreferences(context);
        preferences.getClass();
        preferences.edit().putLong("pref_pin_check", currentTimeMillis).apply();
        SharedPreferences sharedPreferences = context.getSharedPreferences("privacy_preferences", 0);
        sharedPreferences.getClass();
        if (!sharedPreferences.contains("pref_pin_interval")) {
            sharedPreferences = PreferenceStore.defaultPreferences(context);
            sharedPreferences.getClass();
        }
        long interval = sharedPreferences.getLong("pref_pin_interval", 600000L);
        // An interval of 86400000 or more schedules nothing. For example, 600000 schedules
        // 1200000, while 50000000 doubles to 100000000 and is capped at 86400000.
        if (interval < 86400000L) {
            // doubles the interval, capped at one day
            long doubled = interval << 1;
            ReminderScheduler.schedule(context, doubled <= 86400000L ? doubled : 86400000L);
        }
    }
}
