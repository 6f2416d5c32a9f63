package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.wallet.UtxosFragment

/**
 * The UTXO page's refresh (its start, and the refresh of its options dialog): syncs the page's
 * asset from the last stored sequence of its outputs (0 when none is stored).
 */
class UtxoRefreshJob(
    val fragment: UtxosFragment,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val assetId = fragment.assetId
        val from = fragment.remoteSource.api.outputDao.lastSequence(assetId) ?: 0L
        fragment.syncSequence(from, assetId)
    }
}
