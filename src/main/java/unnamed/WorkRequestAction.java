/*
 * Compose content lambda that forwards two flags, a delay and a composable listener to
 * ViewModelFactories.showAnimatedCard each time it runs with a Composer and an Integer argument.
 * The values are captured at construction and passed unchanged on every invocation.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkRequestAction implements Function2 {
    public final boolean keepAlive;
    public final boolean retryOnFailure;
    public final long delayMillis;
    public final ComposableLambda listener;

    public WorkRequestAction(boolean keepAlive, boolean retryOnFailure, long delayMillis, ComposableLambda colorScheme3, int i) {
        this.keepAlive = keepAlive;
        this.retryOnFailure = retryOnFailure;
        this.delayMillis = delayMillis;
        this.listener = colorScheme3;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        // The cast rejects a non-Integer second argument, and getClass rejects null.
        Composer composer2 = (Composer) composer;
        ((Integer) obj2).getClass();
        // The mask handed on comes from the constant 3073 through TypeCaptureUtils.mixBits, not
        // from the incoming argument.
        int updated = TypeCaptureUtils.mixBits(3073);
        ViewModelFactories.showAnimatedCard(this.keepAlive, this.retryOnFailure, this.delayMillis, this.listener, composer2, updated);
        return Unit.INSTANCE;
    }
}
