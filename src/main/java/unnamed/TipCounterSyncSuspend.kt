/*
 * Posts the failed signers to RxBus subscribers, then always throws TipCounterNotSyncedException
 * instead of returning.
 */
package unnamed

import one.mixin.android.tip.exception.TipCounterNotSyncedException

internal suspend fun tipCounterSyncSuspend(
    failedCount: Int,
    failedSigners: List<TipSigner>,
): Nothing {
    RxBus.subject.onNext(FailedSignersInfo(failedCount, failedSigners))
    throw TipCounterNotSyncedException()
}
