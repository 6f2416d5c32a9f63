/*
 * Deletes a conversation's transcripts through the repository, running the delete on the IO
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ScopeOwner.loadIo(convoId: String) {
    val convoRepo = conversationRepository()
    withContext(Dispatchers.IO) {
        convoRepo.deleteTranscripts(convoId)
    }
}
