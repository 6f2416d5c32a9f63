/*
 * Loads pairs, then sessions, one after the other on the IO dispatcher; checkNotNull throws before
 * any load if there is no current user id.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ViewModelState.reloadList() {
    val pairsRepository = repository()
    val accountId = checkNotNull(currentUserId())
    pairs.value = withContext(Dispatchers.IO) { LoadPairsWork(pairsRepository, accountId) }
    val sessionsRepository = repository()
    sessions.value = withContext(Dispatchers.IO) { RunSessionCall(sessionsRepository) }
}
