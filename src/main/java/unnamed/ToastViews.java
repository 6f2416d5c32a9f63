package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;
import one.mixin.android.extension.ToastDuration;

public final class ToastViews {
    private ToastViews() {
    }

    public static void show(ToastDuration duration, Context context, CharSequence text) {
        AppState.showToast(duration, context, text);
    }

    public static void showToast(ToastDuration duration, Context context, CharSequence text) {
        AppState.showToast(duration, context, text);
    }

    public static View findView(Toast toast, int id) {
        return AppState.findView(toast, id);
    }
}
