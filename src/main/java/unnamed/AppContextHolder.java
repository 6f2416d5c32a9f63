package unnamed;

import android.content.Context;
import one.mixin.android.MixinApplication;

/**
 * Static access to the application context kept by {@link MixinApplication}. The methods read it
 * each time; the fields hold the context set when this class was first used (null if the
 * application had not started yet).
 */
public final class AppContextHolder {

    public static Context appContext = appContextOrNull();
    public static Context context = appContext;

    private AppContextHolder() {
    }

    private static Context appContextOrNull() {
        try {
            return MixinApplication.Companion.getAppContext();
        } catch (RuntimeException notStartedYet) {
            return null;
        }
    }

    /** The application context; throws while the application has not started. */
    public static Context get() {
        return MixinApplication.Companion.getAppContext();
    }

    public static Context appContext() {
        return get();
    }
}
