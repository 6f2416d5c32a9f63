/*
 * Repeatedly syncs tokens, prices and pending data through the fragment's view model, pausing
 * three seconds between rounds, until the scope is cancelled.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun pollingLoop(scope: CoroutineScope, fragment: ComposeBottomSheetFragment) {
    while (scope.isActive) {
        fragment.viewModel.syncTokens(null)
        val tui: ConcurrentHashMap<*, *> = TokenRepository.cache
        fragment.viewModel.syncPrices()
        fragment.viewModel.syncPending()
        // The pause is 1000 * 3 = 3000 ms. Because delay suspends, cancellation can also end the
        // loop here.
        delay(1000 * 3)
    }
}
