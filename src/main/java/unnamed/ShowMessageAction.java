/*
 * Function1 that shows the stored message as a toast on the stored context and returns Unit. Both
 * variant branches behave the same, and the argument is only cast to String and null-checked,
 * never displayed.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowMessageAction implements Function1 {
    public final Context context;
    public final String message;
    public final byte variant;

    public ShowMessageAction(Context context, String str, byte variant) {
        this.variant = variant;
        this.context = context;
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String requestStatus = (String) obj;
                // A non-String argument fails the cast with ClassCastException, and a null fails
                // getClass with NullPointerException, both before any toast appears.
                requestStatus.getClass();
                ActivityUtils.showToast(this.context, this.message, null, 6);
                return Unit.INSTANCE;
            default:
                String requestStatus2 = (String) obj;
                requestStatus2.getClass();
                ActivityUtils.showToast(this.context, this.message, null, 6);
                return Unit.INSTANCE;
        }
    }
}
