/*
 * Dispatches one callback argument by the kind byte: 3 notifies the owner of a chat event, 1 sends
 * the text in a coroutine, and any other value shows a user's sheet; each branch casts the
 * argument, so kind and argument type must match.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import one.mixin.android.vo.User

class ActionHandler(
    val owner: ChatViewModel,
    val kind: Byte
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind.toInt()) {
            3 -> {
                val event = p1 as ChatEvent
                owner.onChatEvent()
            }
            1 -> {
                val text = p1 as String
                CoroutineScopes.scopeOf(owner.scopeOwner()).launch(
                    ErrorHandler5(
                        CoroutineExceptionHandler.Key,
                        owner
                    )
                ) {
                    SendTextBlock(owner, text)
                }
            }
            else -> {
                val user = p1 as User
                // The current user is skipped, so tapping yourself opens nothing.
                if (user.userId != currentUserId()) {
                    TextInputIconHelper.showUserBottomSheet(
                        owner.requireActivity(), user
                    )
                }
            }
        }
    }
}
