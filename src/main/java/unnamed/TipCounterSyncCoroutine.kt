/*
 * Publishes the on-chain counter and the uncached signers on RxBus, then always throws
 * TipCounterNotSyncedException.
 */
package unnamed

import one.mixin.android.tip.exception.TipCounterNotSyncedException

private fun syncTipCounter(tipCounterOnchain: Int, uncachedUserIds: List<TipSigner>): Nothing {
        RxBus.subject.onNext(FailedSignersInfo(tipCounterOnchain, uncachedUserIds))
        throw TipCounterNotSyncedException()
    }
