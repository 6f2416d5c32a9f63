package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import one.mixin.android.MixinApplication
import one.mixin.android.api.MixinResponseException
import one.mixin.android.vo.ConversationStatus
import one.mixin.android.websocket.BlazeMessage
import one.mixin.android.worker.AvatarWorker
import java.io.IOException
import kotlinx.coroutines.runBlocking
import unnamed.ConversationRequest
import unnamed.ConversationResponse
import unnamed.ConversationSource
import unnamed.RemoteMessageStatusDao
import unnamed.Participant
import unnamed.ParticipantEntry
import unnamed.Session

/**
 * A job that can be called off from outside the queue, even when its injection was skipped:
 * [cancel] marks it cancelled and the job's run checks [isCancel] to stop early.
 */
abstract class MixinJob(params: Params) : BaseJob(params) {
    @Volatile
    var isCancel = false

    open fun cancel() {
        isCancel = true
    }

    /**
     * Sends [blazeMessage] through the message websocket: no answer (socket closed or timed out) throws
     * IOException, so the job is retried; an error answer throws MixinResponseException.
     */
    protected fun deliver(blazeMessage: BlazeMessage) {
        val answer = chatWebSocket.sendMessage(blazeMessage)
            ?: throw IOException("no answer to blaze message ${blazeMessage.id}")
        answer.error?.let { throw MixinResponseException(it.code, it.description) }
    }

    /** Creates the conversation on the server when it is a one-to-one chat only stored locally (START, or FAILURE before). */
    protected fun createConversationIfLocal(conversationId: String) {
        val conversation = database.conversationDao().getConversation(conversationId)
        if (conversation != null && conversation.category == "CONTACT" &&
            (conversation.status == ConversationStatus.START.ordinal || conversation.status == ConversationStatus.FAILURE.ordinal)
        ) {
            createConversation(conversation)
        }
    }

    /**
     * Creates on the server a one-to-one conversation that was only stored locally (status
     * START): the other user, its owner, is the participant. An error answer marks it FAILURE
     * (one to be tried later leaves it START) and throws; no answer throws IOException so the job is retried.
     */
    protected fun createConversation(conversation: ConversationSource) {
        val request = ConversationRequest(
            conversation.conversationId,
            category = conversation.category,
            participants = listOfNotNull(conversation.ownerId).map { Participant(it) },
        )
        createConversation(request)
    }

    /** Sends the request, stores the conversation the server answers, and returns it. */
    protected fun createConversation(request: ConversationRequest): ConversationResponse {
        val response = conversationService.create(request).execute().body()
            ?: throw IOException("no answer to the creation of conversation ${request.conversationId}")
        val error = response.error
        if (error != null) {
            val failure = MixinResponseException(error.code, error.description)
            // One to be tried later stays START while the job runs again.
            if (!failure.retryable) database.conversationDao().updateStatus(ConversationStatus.FAILURE.ordinal, request.conversationId)
            throw failure
        }
        val created = response.data!!
        saveConversation(created)
        return created
    }

    /**
     * Stores a conversation as the server has it (status SUCCESS): a contact's owner is the other
     * user, a group's its creator; a stored row is updated in place. Its participants become the
     * answered ones, the OWNER first.
     */
    protected fun saveConversation(response: ConversationResponse) {
        val dao = database.conversationDao()
        val me = Session.getAccountId()
        val ownerId = if (response.category == "CONTACT") {
            response.participants.firstOrNull { it.userId != me }?.userId ?: response.creatorId
        } else {
            response.creatorId
        }
        val stored = dao.getConversation(response.conversationId)
        if (stored == null) {
            dao.updateConversation(
                ConversationSource(
                    response.conversationId, ownerId, response.category, response.name, response.iconUrl,
                    response.announcement, response.codeUrl, null, response.createdAt, null, null, null, 0,
                    ConversationStatus.SUCCESS.ordinal, null, null, null, response.expireIn,
                ),
            )
            // Messages received while it was unknown: the latest is its last message (the chat list's row),
            // the unread ones its unseen count.
            runBlocking { database.messageDao().findMessages(response.conversationId) }.lastOrNull()?.let { dao.updateLastMessage(it.id, it.createdAt, response.conversationId) }
            (database.remoteMessageStatusDao() as RemoteMessageStatusDao).syncUnseenCount(response.conversationId)
        } else {
            dao.updateConversation(
                response.conversationId, ownerId, response.category, response.name, response.iconUrl,
                response.announcement, stored.muteUntil, response.createdAt, response.expireIn,
                ConversationStatus.SUCCESS.ordinal,
            )
        }
        val participants = ArrayList<ParticipantEntry>()
        val storedUserIds = runBlocking { database.userDao().findUserIdsByIds(response.participants.map { it.userId }) }.toSet()
        val missingUserIds = ArrayList<String>()
        for (p in response.participants) {
            val entry = ParticipantEntry(response.conversationId, p.userId, p.role ?: "", p.createdAt ?: response.createdAt)
            if (p.role == "OWNER") participants.add(0, entry) else participants.add(entry)
            if (p.userId !in storedUserIds) missingUserIds.add(p.userId)
        }
        // The users not stored yet are fetched in one job.
        val groupId = response.conversationId.takeIf { response.category == "GROUP" }
        if (missingUserIds.isNotEmpty()) jobManager.addJobInBackground(RefreshUserJob(missingUserIds, groupId))
        database.participantDao().replaceAll(response.conversationId, participants)
        // A group's icon is drawn from its members once they are stored (by RefreshUserJob when some were not).
        if (groupId != null && missingUserIds.isEmpty()) AvatarWorker.enqueue(MixinApplication.appContext, groupId)
    }
}
