package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;
import one.mixin.android.MixinApplication;
import one.mixin.android.extension.ToastDuration;

/**
 * Application-wide state read statically: the application context kept by
 * {@link MixinApplication} (held from this class's first use; null if the application had not
 * started yet), the conversation that is open now, and toast helpers.
 */
public final class AppState {

    public static Context context = AppContext.appContextOrNull();
    public static Context appContext = context;
    public static Context defaultContext = context;

    /** Id of the conversation on screen now; null when none is open. */
    public static String currentConversationId;

    private AppState() {
    }

    /** Shows text as a toast for duration. */
    public static void showToast(ToastDuration duration, Context context, CharSequence text) {
        Toast.makeText(context, text, duration.getValue()).show();
    }

    /** The view with id inside the toast's view (e.g. android.R.id.message). */
    public static View findView(Toast toast, int id) {
        View view = toast.getView();
        return view == null ? null : view.findViewById(id);
    }
}
