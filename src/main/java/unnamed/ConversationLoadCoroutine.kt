/*
 * Starts loading one conversation for a list item. Unless the fragment is invalid, it selects the
 * switcher's first child and passes an InitConversationCoroutine for the conversation and user to
 * handleResponse. The success, failure and error follow-ups are all built from the same seven
 * constructor values, so every branch sees the same binding, listener and fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope

class ConversationLoadCoroutine(
    val binding: ListItemBinding,
    val listener: Listener,
    val userInfo: UserData,
    val chatViewModel: ChatViewModel,
    val repository: DataRepository,
    val fragment: q,
    val conversationId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An invalid fragment returns before the binding is touched or any coroutine is built.
        if (ChatViewModel.isFragmentInvalid(fragment)) {
            return
        }

        binding.switcher.displayedChild = 0

        handleResponse(
            InitConversationCoroutine(repository, conversationId, userInfo),
            onSuccess = ObserveMessagesCoroutine(
                binding,
                listener,
                userInfo,
                chatViewModel,
                repository,
                fragment,
                conversationId,),
            onFailure = ObserveStatusCoroutine(
                binding,
                listener,
                userInfo,
                chatViewModel,
                repository,
                fragment,
                conversationId,),
            onError = ObserveTypingCoroutine(
                binding,
                listener,
                userInfo,
                chatViewModel,
                repository,
                fragment,
                conversationId,),
        )
    }
}
