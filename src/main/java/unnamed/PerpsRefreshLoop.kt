/*
 * Queues a background RefreshPerpsPositionsJob for the wallet every three seconds until the
 * calling coroutine scope is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import one.mixin.android.job.RefreshPerpsPositionsJob
import one.mixin.android.ui.wallet.PerpsViewModel

internal suspend fun CoroutineScope.refreshPerpsPositions(viewModel: PerpsViewModel, walletId: String) {
    while (isActive) {
        viewModel.jobManager().addJobInBackground(RefreshPerpsPositionsJob(walletId))
        delay(3000L)
    }
}
