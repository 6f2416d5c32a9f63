/*
 * A Compose lambda that keeps a toggle flag, an action and a start and end time, and on each call
 * passes them, with the Composer it receives, to RangeToggleRow.content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker3 implements Function2 {
    public final boolean enabled;
    public final Function1 action;
    public final long startTime;
    public final long endTime;

    public ActionInvoker3(boolean enabled, Function1 action, long startTime, long endTime, int n) {
        this.enabled = enabled;
        this.action = action;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // The int given to content comes from TypeCaptureUtils.mixBits, not from the incoming
        // Integer.
        RangeToggleRow.content(this.enabled, action, startTime, endTime, composer, TypeCaptureUtils.mixBits(49));
        return Unit.INSTANCE;
    }
}
