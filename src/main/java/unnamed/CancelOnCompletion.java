/*
 * Completion callback for a CompletableDeferred that cancels the linked retrofit2 Call when the
 * deferred ended by cancellation. Completion for any other reason leaves the call alone.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;

public final class CancelOnCompletion extends Lambda implements Function1 {
    public final byte kind;

    public final CompletableDeferred deferred;
    public final retrofit2.Call job;

    @Override
    public final Object invoke(Object p1) {
        // Both kind values run the same steps. The Throwable argument is cast but not used; only
        // the deferred's cancelled state decides whether job.cancel() runs. The callback always
        // returns Unit.
        switch (kind) {
            case 0:
                Throwable throwable = (Throwable) p1;
                if (deferred.isCancelled()) {
                    job.cancel();
                }
                return Unit.INSTANCE;
            default:
                Throwable throwable2 = (Throwable) p1;
                if (deferred.isCancelled()) {
                    job.cancel();
                }
                return Unit.INSTANCE;
        }
    }

    public CancelOnCompletion(CompletableDeferred deferred, retrofit2.Call job, byte kind) {
        super(1);
        this.kind = kind;
        this.deferred = deferred;
        this.job = job;
    }
}
