package unnamed;

import android.content.Context;
import one.mixin.android.MixinApplication;

/**
 * Static access to the application context kept by {@link MixinApplication}. getContext() reads
 * it each time; the fields hold the context set when this class was first used (null if the
 * application had not started yet).
 */
public final class AppGlobals {

    public static Context context = AppContext.appContextOrNull();
    public static Context applicationContext = context;

    private AppGlobals() {
    }

    /** The application context; throws while the application has not started. */
    public static Context getContext() {
        return MixinApplication.Companion.getAppContext();
    }
}
