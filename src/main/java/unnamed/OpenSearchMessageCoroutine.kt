/*
 * Looks up the conversation for searchKey on the IO dispatcher and, if one exists, opens the
 * message search screen for it. Contact conversations are labelled from the fragment's user: full
 * name, identity number, id and avatar. Other conversations use the conversation's name and icon.
 * No conversation means no navigation.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileFragment.openSearchMessage() {
    // read on the calling thread, then look the conversation up on IO
    val repository = chatRepository
    val key = searchKey
    withContext(Dispatchers.IO) {
        repository.getConversationById(key)
    }?.let { conversation ->
        val searchMessageArgs = if (conversation.category == "CONTACT") {
            SearchMessageArgs(
                conversation.conversationId,
                conversation.category,
                null,
                0,
                user.fullName,
                null,
                user.identityNumber,
                user.userId,
                user.avatarUrl,
                null,
                false,
                null,
            )
        } else {
            SearchMessageArgs(
                conversation.conversationId,
                conversation.category,
                conversation.name,
                0,
                "",
                null,
                null,
                null,
                null,
                conversation.iconUrl,
                false,
                null,
            )
        }
        // A fragment without an activity skips the push, even though the lookup has already run.
        activity?.let { fragmentActivity ->
            ActivityUtils.pushFragment(
                fragmentActivity,
                this@openSearchMessage,
                SearchMessageFragment.newInstance(searchMessageArgs, ""),
                "SearchMessageFragment"
            )
        }
    }
}
