/*
 * Single-argument callback that, by its kind byte, either stores a message in a shared state or
 * clears that state and shows a long toast. Kind 0 writes the incoming string, putting a string
 * resource in its place when the argument is null. Kinds 1, 2 and every other value behave the
 * same: they set the state to null and show one fixed string resource. On API 30 and above the
 * toast goes through ToastHelper, below that through a platform Toast with centered text.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.extension.ToastDuration;

public final class ToastStateAction implements Function1 {
    /**
     * Chooses the branch in invoke; only kind 0 uses the argument, every other value ignores it.
     */
    public final byte kind;
    public final MutableState state;
    public final Context context;

    public ToastStateAction(Context context, MutableState mutableState, byte b) {
        this.kind = b;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException here; null passes and takes the
                // fallback below.
                String it = (String) obj;
                MutableState ref = this.state;
                Context context = this.context;
                if (it == null) {
                    // Resolved through the given context, not the application context the toast
                    // branches use.
                    String string = context.getString(2132017433);
                    it = string;
                }
                ref.setValue(it);
                return Unit.INSTANCE;
            case 1:
                MutableState ref2 = this.state;
                Context context2 = this.context;
                // The state is cleared before the toast, so observers see null even if showing the
                // toast throws.
                ref2.setValue(null);
                String string2 = context2.getString(2132018212);
                ToastDuration duration2 = ToastDuration.Long;
                // From API 30 on, display is left to ToastHelper.showToast; below that a platform
                // Toast is built, its message view adjusted, and shown here.
                if (Build.VERSION.SDK_INT >= 30) {
                    Context appContext2 = AppContext.appContext;
                    ToastHelper.showToast(duration2, AppContextProvider.getAppContext(), string2);
                } else {
                    Context appContext2 = AppContext.appContext;
                    Toast toast2 = Toast.makeText(AppContextProvider.getAppContext(), string2, duration2.getValue());
                    // 17 centers the message text
                    ((TextView) ToastHelper.findViewInToast(toast2, android.R.id.message)).setGravity(17);
                    toast2.show();
                }
                return Unit.INSTANCE;
            case 2:
                MutableState ref3 = this.state;
                Context context3 = this.context;
                // Same steps as kind 1.
                ref3.setValue(null);
                String string3 = context3.getString(2132018212);
                ToastDuration duration3 = ToastDuration.Long;
                if (Build.VERSION.SDK_INT >= 30) {
                    Context appContext3 = AppContext.appContext;
                    ToastHelper.showToast(duration3, AppContextProvider.getAppContext(), string3);
                } else {
                    Context appContext3 = AppContext.appContext;
                    Toast toast3 = Toast.makeText(AppContextProvider.getAppContext(), string3, duration3.getValue());
                    ((TextView) ToastHelper.findViewInToast(toast3, android.R.id.message)).setGravity(17);
                    toast3.show();
                }
                return Unit.INSTANCE;
            default:
                MutableState ref4 = this.state;
                Context context4 = this.context;
                // Any kind other than 0, 1 or 2 lands here and repeats kind 1 exactly.
                ref4.setValue(null);
                String string4 = context4.getString(2132018212);
                ToastDuration duration4 = ToastDuration.Long;
                if (Build.VERSION.SDK_INT >= 30) {
                    Context appContext4 = AppContext.appContext;
                    ToastHelper.showToast(duration4, AppContextProvider.getAppContext(), string4);
                } else {
                    Context appContext4 = AppContext.appContext;
                    Toast toast4 = Toast.makeText(AppContextProvider.getAppContext(), string4, duration4.getValue());
                    ((TextView) ToastHelper.findViewInToast(toast4, android.R.id.message)).setGravity(17);
                    toast4.show();
                }
                return Unit.INSTANCE;
        }
    }
}
