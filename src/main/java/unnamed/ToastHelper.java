package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;
import one.mixin.android.extension.ToastDuration;

/**
 * The app's toast helper under the names its callers use: shows a text toast, and finds a view
 * inside a toast (its message, to centre it before API 30). The work is {@link AppState}'s.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(ToastDuration duration, Context context, CharSequence text) {
        AppState.showToast(duration, context, text);
    }

    public static void show(ToastDuration duration, Context context, CharSequence text) {
        AppState.showToast(duration, context, text);
    }

    public static void showCustomToast(ToastDuration duration, Context context, CharSequence text) {
        AppState.showToast(duration, context, text);
    }

    public static View findView(Toast toast, int id) {
        return AppState.findView(toast, id);
    }

    public static View findToastView(Toast toast, int id) {
        return AppState.findView(toast, id);
    }

    public static View findViewById(Toast toast, int id) {
        return AppState.findView(toast, id);
    }

    public static View findViewInToast(Toast toast, int id) {
        return AppState.findView(toast, id);
    }
}
