/*
 * Works out which conversation to show for a selected item and then switches to Main to display
 * it. When userTxt is set, it is used as a conversation id. A group conversation is shown
 * directly, while any other needs its owner summary. Otherwise, when userId is set, the user's
 * conversation is looked up by a generated id and created with two participants if it does not
 * exist. When both are null, nothing happens.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.mixin.android.vo.ConversationStatus

@Suppress("UNCHECKED_CAST")
suspend fun resolveConversation(databaseClient: SelectItem, databaseRepository: ChatProcessor, banner: ComposeFunction3) {
    val aapClient = databaseRepository.aapClient
    val chatSource = databaseRepository.chatSource
    val str = databaseClient.userTxt
    if (str != null) {
        val conversation = chatSource.findConversation(databaseClient.userTxt)
        if (conversation != null) {
            if (ConversationUtils.isGroup(conversation)) {
                withContext(Dispatchers.Main, ShowGroupConversation(banner, conversation, null) as suspend CoroutineScope.() -> Any?)
            } else {
                // For a non-group conversation nothing is shown if no owner summary is found.
                val owner = (aapClient.giftProvider as UserDaoImpl).findOwnerSummary(databaseClient.userTxt!!)
                if (owner != null) {
                    withContext(Dispatchers.Main, ReloadPkPlus(banner, conversation, owner, null) as suspend CoroutineScope.() -> Any?)
                }
            }
        }
    } else if (databaseClient.userId != null) {
        val user = (aapClient.giftProvider as UserDaoImpl).findUserSummary(databaseClient.userId!!)
        if (user != null) {
            // Session.getAccountId()!! throws if no account is signed in. The id is built from the
            // account id and the user id.
            val conversationId = ConversationFactory.generateId(Session.getAccountId()!!, user.userId)
            val conversation = chatSource.findConversation(conversationId)
            // A new conversation is inserted before switching to Main. It gets the START status
            // ordinal, category "CONTACT", the user as owner, and two participant rows with an
            // empty third field and the same UTC timestamp.
            if (conversation == null) {
                val now = TimeUtil.nowInUtc()
                val participants = arrayListOf(
                    ParticipantEntry(conversationId, Session.getAccountId()!!, "", now),
                    ParticipantEntry(conversationId, user.userId, "", now)
                )
                val ownerId = user.userId
                chatSource.insertConversation(ConversationFactory.create(conversationId, ConversationStatus.START.ordinal, "CONTACT", ownerId), participants)
                withContext(Dispatchers.Main, ShowPkPlus(banner, conversationId, user, null) as suspend CoroutineScope.() -> Any?)
            } else {
                withContext(Dispatchers.Main, CheckAddPkPlus(banner, conversation, user, null) as suspend CoroutineScope.() -> Any?)
            }
        }
    }
}
