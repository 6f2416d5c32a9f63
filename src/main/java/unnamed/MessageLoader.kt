/*
 * Looks up the selected messages by id through the view model's message DAO. It collects each one
 * that toForwardMessage converts and drops those for which it returns null.
 */
package unnamed

import one.mixin.android.ui.conversation.ConversationViewModel
import one.mixin.android.vo.Message

internal class MessageLoader(
    private val repository: ConversationViewModel,
    private val items: Set<Message>,
) {
    suspend fun load(): ArrayList<ForwardMessage> {
        val result = ArrayList<ForwardMessage>()
        repository.messageDao
            .findMessagesByIds(items.map { it.id }).forEach {
                it.toForwardMessage()?.let { f ->
                    result.add(f)
                }
            }
        return result
    }
}
