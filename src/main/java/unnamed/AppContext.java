package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import one.mixin.android.MixinApplication;

/**
 * Static access to the application context kept by {@link MixinApplication} (its companion's
 * appContext), under the names the compiled callers read. The methods read it each time; the
 * fields hold the context that was set when this class was first used (null if the application
 * had not started yet).
 */
public final class AppContext {

    public static Context context = appContextOrNull();
    public static Context current = context;
    public static Context appContext = context;
    public static Context applicationContext = context;
    public static Context instance = context;
    public static Context INSTANCE = context;
    public static Context Companion = context;
    public static Context Z = context;

    private AppContext() {
    }

    /** The application context, or null while the application has not started. */
    static Context appContextOrNull() {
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

    public static Context current() {
        return get();
    }

    public static Context appContext() {
        return get();
    }

    /** The application context, which is the Application itself. */
    public static Application application() {
        return (Application) get().getApplicationContext();
    }

    /** Reads the application context, throwing while the application has not started. */
    public static Context ensureReady() {
        return get();
    }

    /** Starts the app's launcher activity again as a new task, clearing the current one. */
    public static void restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
