/*
 * Unrelated static helpers: a composable that wraps content in ThemeDefaults.ThemedContent, a
 * byte-count formatter that splits a size across 1024-based units, a hex hash label, a MotionEvent
 * source-bit test and a search of a throwable's cause chain for a full-disk message.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import android.view.MotionEvent;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class StorageUtils {
    public static final void ProvideTheme(Function0 onFetchLatest, Function0 content, Composer composer, int i) {
        onFetchLatest.getClass();
        content.getClass();
        composer.startRestartGroup(2000627923);
        // Bits 2 and 4 record whether onFetchLatest is unchanged or changed, and bits 16 and 32 do
        // the same for content; these are merged with the caller's flags in i. With i = 0 and both
        // unchanged, changed is 18, so the third argument to shouldExecute is false.
        int changed = (composer.changedInstance(onFetchLatest) ? 4 : 2) | i | (composer.changedInstance(content) ? 32 : 16);
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 19) != 18)) {
            ThemeDefaults.ThemedContent(false, ComposableLambdas.e(1460509648, new ProvideThemeLambda(content, onFetchLatest, (byte) 0), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeU = composer.endRestartGroup();
        if (scopeU != null) {
            // The restart lambda is built from both functions and the original i, so the group can
            // rerun with the same inputs.
            scopeU.updateScope(new ProvideThemeLambda(onFetchLatest, content, i, (byte) 1));
        }
    }

    public static final String formatBytes(long bytes) {
        if (bytes < 0) {
            // Negative input goes to failRequirement; if that returns, null is returned.
            Logger3.failRequirement("Bytes cannot be negative");
            return null;
        }
        String[] strArr = {"", "", "", "", ""};
        NumberFormat decimalFormat = new DecimalFormat("#.##");
        double remaining = bytes;
        int unitIndex = 0;
        double scaled;
        // Divides by 1024 at most four times to find the largest unit index, 0 to 4.
        for (scaled = remaining; scaled >= 1024.0d && unitIndex < 4; scaled /= 1024.0d, unitIndex++) {
        }
        if (unitIndex == 0) {
            return decimalFormat.format(scaled) + " " + strArr[unitIndex];
        }
        StringBuilder sb2 = new StringBuilder();
        // Breaks the size down from that unit to index 0. For example, 1536 gives index 1; floor 1
        // is taken at index 1, leaving 512, then 512 at index 0, so the parts are joined rather
        // than shown as a fraction. Zero parts are skipped.
        for (; -1 < unitIndex; unitIndex--) {
            double dPow = Math.pow(1024.0d, unitIndex);
            double dFloor = Math.floor(remaining / dPow);
            if (dFloor > 0.0d) {
                sb2.append(decimalFormat.format(dFloor));
                sb2.append(" ");
                sb2.append(strArr[unitIndex]);
                sb2.append(" ");
                remaining -= dFloor * dPow;
            }
        }
        return StringsKt.trim((CharSequence) sb2).toString();
    }

    public static String hashHex(NamedObject namedObject) {
        return NamePrefixes.PREFIX + Integer.toHexString(namedObject.hashCode());
    }

    public static boolean hasSource(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    public static final boolean isOutOfSpace(Throwable th) {
        if (th == null) {
            return false;
        }
        String message = th.getMessage();
        // Without a match, recursion moves to the cause; a null cause ends the search with false.
        if (message == null || !StringsKt.contains(message, "No space left on device", false)) {
            return isOutOfSpace(th.getCause());
        }
        return true;
    }
}
