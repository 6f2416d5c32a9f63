/*
 * Starts loading one conversation's chat. If the fragment is inactive it returns at once;
 * otherwise it shows the flipper's first child and hands a LoadChatRequest to handleResponse, with
 * separate success, failure and error handlers that all get the same binding, provider, account,
 * host, repository, fragment and conversation id.
 */
package unnamed

import androidx.fragment.app.Fragment

class ChatLoadCoroutine(
    private val binding: ChatLoadBinding,
    private val provider: ChatProvider,
    private val account: ChatAccount,
    private val handler: ChatLoadHost,
    private val repository: ChatRepository,
    private val fragment: q,
    private val conversationId: String
) {
    suspend fun run() {
        if (ChatLoadHost.isInactive(fragment)) return
        binding.flipper.setDisplayedChild(0)
        handleResponse(
            LoadChatRequest(repository, conversationId, account, null),
            onSuccess = LoadChatSuccess(null, binding, provider, account, handler, repository, fragment, conversationId),
            onFailure = LoadChatFailure(null, binding, provider, account, handler, repository, fragment, conversationId),
            onError = LoadChatError(null, binding, provider, account, handler, repository, fragment, conversationId)
        )
    }
}
