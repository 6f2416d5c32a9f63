/*
 * Pointer-input helpers suspend on a TimeoutScope, wait for changes in given phases and report
 * results through callbacks or a cache entry.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

suspend fun scopedLaunchWithRetry(context: CoroutineContext, block: suspend TimeoutScope.() -> Unit, scope: TimeoutScope) {
    // Reruns block while the context is active. After each run, and after a cancellation that
    // leaves the context active, it waits for all pointers to lift in the final phase. A
    // cancellation of the context itself is rethrown.
    while (context.isActive) {
        try {
            block(scope)
            PointerWaits.awaitAllUp(scope, Phase.Final)
        } catch (e: CancellationException) {
            if (!context.isActive) throw e
            PointerWaits.awaitAllUp(scope, Phase.Final)
        }
    }
}

suspend fun scopedLaunchTrack(track: TrackHandle, scope: TimeoutScope) {
    val r = SnapshotSource.awaitFirstChange(scope, 2)
    val s = r.timestamp
    track.onStart()
    // Wait until the first change is no longer pressed.
    do {
        val currentResults = scope.awaitInMode(Phase.Main)
    } while (currentResults.changes.any { it.id == r.id && it.pressed })
    track.onEnd()
}

suspend fun scopedLaunchSession(session: Session2, supplier: MapStateSupplier, scope: TimeoutScope) {
    val r = SnapshotSource.awaitChange(scope, Phase.Main)
    val ss = GestureChecks.awaitPass(scope, r, Phase.Initial)
    // The supplier runs only when awaitPass returns false and the session has no current value.
    if (!ss && session.current() == null) supplier.invoke()
}

suspend fun scopedLaunchCache(cache: CacheEntry, phase: Phase, scope: TimeoutScope) {
    while (true) {
        val results = scope.awaitInMode(phase)
        // This is true when any change is not up. When every change is up, the first change
        // becomes the result.
        val hasUndetermined = results.changes.any { result -> !ArrayUtils.isUp(result) }
        if (!hasUndetermined) {
            cache.result = ResultStatus2(results.changes[0])
            return
        }

        if (results.eventType == 2) {
            cache.result = ResultEnum.INSTANCE
            return
        }

        if (results.changes.any { it.isConsumed() || ArrayUtils.isOutOfBounds(it, scope.host.touchPadding, scope.boundsSize()) }) {
            cache.result = DefaultInstance2.INSTANCE
            return
        }
        // A consumed change seen in the final pass also ends with the default result; otherwise
        // the loop waits again.
        val inModes = scope.awaitInMode(Phase.Final)
        if (inModes.changes.any { it.isConsumed() }) {
            cache.result = DefaultInstance2.INSTANCE
            return
        }
    }
}
