/*
 * Two-argument function that, given a Composer, forwards the captured callbacks, Config2 and flags
 * to ErrorReporter.retry and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetryInvoker implements Function2 {

    public final Function1 onRetry;
    public final Config2 scope;
    public final Function1 onFailure;
    public final int attempts;
    public final byte flags;

    public RetryInvoker(Function1 function0, Config2 eventStore, Function1 function, int attempts, int flags) {
        this.onRetry = function0;
        this.scope = eventStore;
        this.onFailure = function;
        this.attempts = attempts;
        this.flags = (byte)flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument is ignored, and attempts is ORed with 1 before Flags.changedBits
        // converts it, e.g. 4 becomes 5.
        ErrorReporter.retry(this.onRetry, this.scope, this.onFailure, ((Composer)object), Flags.changedBits(this.attempts | 1), this.flags);
        return Unit.INSTANCE;
    }
}
