/*
 * Resets the Compose states, then loads token items once the lifecycle is at least RESUMED,
 * keeping any exception as the failure.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast

suspend fun Lifecycle.resumeLoading(
    tokenItems: MutableState<List<TokenItem>>,
    loading: MutableState<Boolean>,
    bootstrapFailure: MutableState<Throwable?>,
    repo: TokenRepository,
    setIntegerValue: String,
    observeSyncSubmit: String,
) {

    // Clearing before the wait keeps stale items and errors off screen during loading. The finally
    // block clears loading on both success and failure.
    tokenItems.value = emptyList()
    loading.value = true
    bootstrapFailure.value = null

    whenStateAtLeast(Lifecycle.State.RESUMED) {
        try {
            tokenItems.value = repo.loadTokenItems(setIntegerValue, observeSyncSubmit)
        } catch (e: Exception) {
            bootstrapFailure.value = e
        } finally {
            loading.value = false
        }
    }
}
