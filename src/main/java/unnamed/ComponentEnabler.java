/*
 * Switches an Android component on or off through PackageManager, but only when the supplied
 * checker says its current state differs from the wanted one. A change is logged at debug level
 * under a prefixed tag. Any exception from the checker or from the system call is caught and
 * logged, so the caller never sees a failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import androidx.work.Logger;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public abstract class ComponentEnabler {
    public static final String TAG;
    public static final HashMap componentCache;

    static {
        TAG = Logger.tagWithPrefix("PackageManagerHelper");
        componentCache = new HashMap<>();
    }

    public static final void setComponentEnabled(PackageManager packageManager, ComponentName component, boolean enabled, Function2<? super PackageManager, ? super ComponentName, Boolean> checkEnabled) {
        try {
            boolean isEnabled = checkEnabled.invoke(packageManager, component).booleanValue();
            if (enabled != isEnabled) {
                // 1 and 2 are the enabled and disabled states, and flag 1 is DONT_KILL_APP, so the
                // running app is not stopped by the change.
                packageManager.setComponentEnabledSetting(component, enabled ? 1 : 2, 1);
                String str = TAG;
                StringBuilder sb = new StringBuilder();
                sb.append(component.getClassName());
                sb.append(' ');
                sb.append(enabled ? "enabled" : "disabled");
                Logger.get().debug(str, sb.toString());
            }
        } catch (Exception e) {
            Logger logTags2 = Logger.get();
            String str2 = TAG;
            String m = StringBuilderFactory.concat(component.getClassName(), " could not be ", enabled ? "enabled" : "disabled");
            // debug level: the logger writes it when its level is at most 3
            logTags2.debug(str2, m, e);
        }
    }
}
