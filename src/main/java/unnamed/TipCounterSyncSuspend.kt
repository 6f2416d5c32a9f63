package unnamed

import one.mixin.android.tip.exception.TipCounterNotSyncedException

internal suspend fun tipCounterSyncSuspend(
    failedCount: Int,
    failedSigners: List<String>,
): Nothing {
    // Publishes the failure details first, because the function never returns normally and always
    // throws.
    EventPublisher.subject.onNext(FailedSignersInfo(failedCount, failedSigners))
    throw TipCounterNotSyncedException()
}
