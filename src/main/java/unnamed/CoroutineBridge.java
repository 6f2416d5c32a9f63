/*
 * Bundles the coroutine scopes, dispatchers and scheduler handed in by the caller, and exposes two
 * values built lazily from factories passed in. getMainHandler builds its Handler on first use and
 * reuses it afterwards. runBlockingOrNull blocks the calling thread on the blocking dispatcher and
 * turns a thread interruption into a null result.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineBridge {
    public final ScheduledExecutorService scheduler;
    public final CoroutineScope mainScope;
    public final CoroutineScope backgroundScope;
    public final CoroutineDispatcher blockingDispatcher;
    public final CoroutineDispatcher defaultDispatcher;
    public final CoroutineDispatcher ioDispatcher;
    public final Lazy mainHandlerLazy;
    public final Lazy secondaryLazy;

    public CoroutineBridge(
            CoroutineScope mainScope,
            CoroutineScope backgroundScope,
            ScheduledExecutorService blockingExecutor,
            CoroutineDispatcher blockingDispatcher,
            ScheduledExecutorService defaultExecutor,
            CoroutineDispatcher defaultDispatcher,
            ScheduledExecutorService scheduler,
            CoroutineDispatcher ioDispatcher,
            SwitchingSupplier mainHandlerFactory,
            PermissionRequest2 secondaryFactory)
    {
        this.mainScope = mainScope;
        this.backgroundScope = backgroundScope;
        this.blockingDispatcher = blockingDispatcher;
        this.defaultDispatcher = defaultDispatcher;
        this.scheduler = scheduler;
        this.ioDispatcher = ioDispatcher;
        // Each factory is wrapped in a SwitchingSupplier with its own selector byte. Kotlin's lazy
        // without a mode argument synchronizes, so each value is computed once even when threads
        // race on first access.
        this.mainHandlerLazy = LazyKt.lazy(new SwitchingSupplier((byte) 16, mainHandlerFactory));
        this.secondaryLazy = LazyKt.lazy(new SwitchingSupplier((byte) 17, secondaryFactory));
    }

    public final Handler getMainHandler() {
        return (Handler) this.mainHandlerLazy.getValue();
    }

    /**
     * Runs a BlockingTimeoutBlock built from this bridge, block and j inside runBlocking on
     * blockingDispatcher. Only InterruptedException is caught and logged under tag CXCP; other
     * exceptions propagate. A null return can mean either an interruption or a null result from
     * the block.
     */
    public final Object runBlockingOrNull(long j, Function1 block) {
        try {
            return BuildersKt.runBlocking(this.blockingDispatcher, new BlockingTimeoutBlock(this, block, j, null));
        } catch (InterruptedException e) {
            Log.i("CXCP", "runBlockingCheckedOrNull cancelled by thread interruption", e);
            return null;
        }
    }
}
