package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public abstract class ComponentEnabler {
    public static final String TAG;
    public static final HashMap componentCache;

    static {
        TAG = LogTags2.create("PackageManagerHelper");
        componentCache = new HashMap<>();
    }

    public static final void setComponentEnabled(PackageManager packageManager, ComponentName component, boolean enabled, Function2<? super PackageManager, ? super ComponentName, Boolean> checkEnabled) {
        try {
            // Reading the current state first means setting and logging happen only on an actual
            // change.
            boolean isEnabled = checkEnabled.invoke(packageManager, component).booleanValue();
            if (enabled != isEnabled) {
                // 1 and 2 are PackageManager's enabled and disabled states; the flag 1 is
                // DONT_KILL_APP.
                packageManager.setComponentEnabledSetting(component, enabled ? 1 : 2, 1);
                String str = TAG;
                StringBuilder sb = new StringBuilder();
                sb.append(component.getClassName());
                sb.append(' ');
                sb.append(enabled ? "enabled" : "disabled");
                LogTags2.get().log(str, sb.toString());
            }
        } catch (Exception e) {
            LogTags2 logTags2 = LogTags2.get();
            String str2 = TAG;
            String m = StringBuilderFactory.concat(component.getClassName(), " could not be ", enabled ? "enabled" : "disabled");
            // 3 is the debug level
            if (logTags2.level <= 3) {
                Log.d(str2, m, e);
            }
        }
    }
}
