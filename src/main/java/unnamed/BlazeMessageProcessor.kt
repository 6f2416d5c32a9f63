package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import androidx.core.app.NotificationCompat
import java.time.Instant
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import one.mixin.android.MixinApplication
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.job.AttachmentDownloadJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.RefreshConversationJob
import one.mixin.android.job.RefreshUserJob
import one.mixin.android.repository.UserRepository
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.vo.CallState
import one.mixin.android.vo.ConversationStatus
import one.mixin.android.vo.Message
import one.mixin.android.vo.MessageCategory
import one.mixin.android.vo.TranscriptMessage
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.webrtc.VoiceCallService
import one.mixin.android.worker.AvatarWorker
import one.mixin.android.websocket.BlazeAckMessage
import one.mixin.android.websocket.BlazeMessageData

/**
 * The message service's processing step (made by BlazeServiceProvider kind 2). Each message the
 * websocket delivers waits in flood_messages ([receive]) until [process] takes it, oldest first, on
 * the processor's own thread in the service's [scope]: a plain text is stored as a message of its
 * conversation (status DELIVERED); the call messages go to the call services, WEBRTC_* to
 * VoiceCallService (ACTION_CALL_MESSAGE, the message as the backend delivers it) and KRAKEN_* of the
 * group call running in their conversation to GroupCallService (ACTION_KRAKEN_MESSAGE). A message
 * of a conversation that is not stored has it fetched (RefreshConversationJob). Every
 * processed message is acknowledged: its receipt (DELIVERED) is queued as an
 * ACKNOWLEDGE_MESSAGE_RECEIPTS job in the jobs table, which the service sends; its id is kept
 * (messages_history), so a second delivery is only acknowledged again. A stored message
 * from another user is unseen in its conversation (a DELIVERED remote_messages_status row) until its
 * chat marks it read (ConversationViewModel.markRead). A stored text, attachment or transcript from
 * another account is notified ([notifyMessage]; one not a text by its kind's name) unless its conversation is open or muted. A group's
 * SYSTEM_CONVERSATION message is stored and its change applied to the stored participants
 * ([processSystemConversation]). An attachment's message (PLAIN_IMAGE, _VIDEO, _DATA, _AUDIO) is stored
 * with its file's description, the file left to download ([AttachmentDownloadJob]).
 */
class BlazeMessageProcessor(
    private val database: MixinDatabase,
    val conversationService: ConversationService,
    val circleService: CircleService,
    val jobManager: MixinJobManager,
    private val callState: CallState,
    private val scope: CoroutineScope,
) {
    private val gson = Gson()
    private val snakeCaseGson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    init {
        // The processor's thread ends with the service's scope.
        scope.coroutineContext[kotlinx.coroutines.Job]?.invokeOnCompletion { dispatcher.close() }
    }

    /** Fetches users not stored yet (a stranger's first message), with the app's user API. */
    private val userRepository by lazy {
        UserRepository(database.userDao(), ((MixinApplication.appContext as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).userApiProvider.get() as UserApi)
    }

    private val notificationManager by lazy { MixinApplication.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    /** Keeps a delivered message (the data of a CREATE_MESSAGE push) until it is processed. */
    fun receive(data: JsonObject) {
        val messageId = data.text("message_id") ?: return
        database.floodMessageDao().insertMessages(FloodMessage(messageId, data.toString(), data.text("created_at") ?: TimeUtil.nowInUtc()))
    }

    /** Processes the waiting messages, then runs [then] on the processor's thread. */
    fun process(then: suspend () -> Unit): kotlinx.coroutines.Job =
        scope.launch(dispatcher) {
            val floodMessageDao = database.floodMessageDao()
            for (flood in floodMessageDao.getMessages()) {
                try {
                    processMessage(flood.data)
                } catch (e: Exception) {
                    // Not acknowledged: the backend lists it again with the pending messages.
                    AppLogger.e(e, "process message %s", flood.messageId)
                }
                floodMessageDao.deleteMessages(flood)
            }
            then()
        }

    private fun processMessage(raw: String) {
        val data = gson.fromJson(raw, BlazeMessageData::class.java)
        // Handled before but not acknowledged (the app stopped in between, or its receipt had not reached the backend when
        // it delivered the message again): only the receipt is missing. A call's message is stored nowhere else.
        if (database.messageHistoryDao().findMessageHistoryById(data.messageId) != null || runBlocking { database.messageDao().findMessageById(data.messageId) } != null) {
            acknowledge(data.messageId, STATUS_DELIVERED)
            return
        }
        // A message of a conversation the app does not know has the conversation fetched.
        val call = data.category.startsWith("WEBRTC_") || data.category.startsWith("KRAKEN_")
        val conversation = if (call) null else database.conversationDao().getConversation(data.conversationId)
        if (!call && conversation == null) {
            jobManager.addJobInBackground(RefreshConversationJob(data.conversationId))
        }
        when {
            data.category.startsWith("WEBRTC_") ->
                startCallService(
                    Intent(MixinApplication.appContext, VoiceCallService::class.java).setAction(VoiceCallService.ACTION_CALL_MESSAGE)
                        .putExtra(VoiceCallService.EXTRA_MESSAGE, raw),
                )
            data.category.startsWith("KRAKEN_") ->
                if (callState.isGroupCall() && callState.conversationId == data.conversationId) {
                    startCallService(
                        Intent(MixinApplication.appContext, GroupCallService::class.java).setAction(GroupCallService.ACTION_KRAKEN_MESSAGE)
                            .putExtra(GroupCallService.EXTRA_MESSAGE, raw),
                    )
                }
            data.category == MessageCategory.PLAIN_TEXT.name -> {
                val content = data.data?.let { String(Base64.decode(it, Base64.NO_WRAP)) }
                val message = deliveredMessage(data, content, data.quoteMessageId)
                store(message)
                // The text goes into the full-text index (message search).
                runBlocking { FtsHelper.insertFts(FtsDatabase.getDatabase(MixinApplication.appContext), message) }
                notifyMessage(data, content, conversation)
            }
            // A transcript (a forwarded piece of chat history): its content is the list of its
            // messages (snake_case keys, as the transcript_messages columns); they are stored in
            // transcript_messages, the message itself in messages. An attachment's file is the
            // sender's (its media_url a path of the sender's device): it is stored as not yet here
            // (CANCELED), its content the attachment's id; a tap on its row in the chat history
            // downloads it (TranscriptAttachmentDownloadJob).
            data.category == MessageCategory.PLAIN_TRANSCRIPT.name -> {
                val content = data.data?.let { String(Base64.decode(it, Base64.NO_WRAP)) }
                val transcripts = snakeCaseGson.fromJson(content, Array<TranscriptMessage>::class.java)
                // No message's media_url is kept, whatever its kind: deleting the transcript deletes the files they name.
                transcripts.forEach {
                    it.mediaUrl = null
                    if (it.category.substringAfterLast('_') in TRANSCRIPT_MEDIA_KINDS) it.mediaStatus = AttachmentDownloadJob.MEDIA_CANCELED
                }
                // A transcript already stored (delivered again) keeps its rows (a downloaded file's among them): only new rows go in.
                val dao = database.transcriptMessageDao() as TranscriptMessageDaoImpl
                val stored = transcripts.map { it.transcriptId }.distinct().flatMap { dao.getTranscriptMessages(it) }.map { it.transcriptId to it.messageId }.toSet()
                dao.insertList(*transcripts.filterNot { (it.transcriptId to it.messageId) in stored }.toTypedArray())
                store(deliveredMessage(data, content, data.quoteMessageId))
                notifyMessage(data, messageTypeText(MixinApplication.appContext, data.category)?.toString(), conversation)
            }
            // An attachment (image, video, file, audio): its data describes the file the sender
            // uploaded (attachment_id, mime_type, size, name, width, height, thumbnail, duration,
            // waveform, caption; this build's keys). The message keeps the attachment's id as its
            // content and the file's description; the file is not here yet (CANCELED: a tap on its
            // row downloads it, AttachmentDownloadJob).
            data.category in ATTACHMENT_CATEGORIES -> {
                val payload = JsonParser.parseString(String(Base64.decode(data.data, Base64.NO_WRAP))).asJsonObject
                store(
                    deliveredMessage(data, payload.text("attachment_id"), data.quoteMessageId).copy(
                        mediaMimeType = payload.text("mime_type"), mediaSize = payload.text("size")?.toLongOrNull(),
                        mediaWidth = payload.text("width")?.toIntOrNull(), mediaHeight = payload.text("height")?.toIntOrNull(),
                        thumbImage = payload.text("thumbnail"), mediaDuration = payload.text("duration"), name = payload.text("name"),
                        mediaWaveform = payload.text("waveform")?.let { Base64.decode(it, Base64.NO_WRAP) }, caption = payload.text("caption"),
                        mediaStatus = AttachmentDownloadJob.MEDIA_CANCELED,
                    ),
                )
                notifyMessage(data, messageTypeText(MixinApplication.appContext, data.category)?.toString(), conversation)
            }
            data.category == SYSTEM_CONVERSATION -> processSystemConversation(data, conversation)
            else -> AppLogger.w("message %s of category %s is not processed", data.messageId, data.category)
        }
        database.messageHistoryDao().insert(data.messageId)
        acknowledge(data.messageId, STATUS_DELIVERED)
    }

    /**
     * A group's change as the backend tells it (data: the Base64 of {action, participant_id, user_id:
     * the actor, role}): stored as a system message (action, participant_id), as the chat's system
     * rows show it. For a stored conversation, ADD/JOIN store the participant (unknown users fetched
     * by RefreshUserJob), REMOVE/EXIT delete it (the account itself removed: the conversation is QUIT, its unseen count 0;
     * added again: the conversation is fetched anew) and ROLE sets its role. An unknown conversation
     * is fetched whole (RefreshConversationJob, queued by [processMessage]); the message's users not stored are fetched either way.
     */
    private fun processSystemConversation(data: BlazeMessageData, conversation: ConversationSource?) {
        val payload = JsonParser.parseString(String(Base64.decode(data.data, Base64.NO_WRAP))).asJsonObject
        val action = payload.text("action")
        val participantId = payload.text("participant_id")?.takeIf { it.isNotEmpty() }
        store(deliveredMessage(data, null, null, action, participantId))
        if (participantId == null) return
        // Users not stored yet are fetched, also for a conversation fetched whole: it comes as it is now, without a member
        // removed meanwhile, whom the row names.
        val missing = listOf(data.userId, participantId).distinct().filter { database.userDao().findUserById(it) == null }
        if (conversation == null) {
            if (missing.isNotEmpty()) jobManager.addJobInBackground(RefreshUserJob(missing))
            return
        }
        val participantDao = database.participantDao()
        val self = participantId == Session.getAccountId()
        when (action) {
            "ADD", "JOIN" -> {
                participantDao.insertAll(listOf(ParticipantEntry(data.conversationId, participantId, payload.text("role") ?: "", data.createdAt)))
                if (self) jobManager.addJobInBackground(RefreshConversationJob(data.conversationId))
            }
            "REMOVE", "EXIT" -> {
                participantDao.deleteById(data.conversationId, participantId)
                if (self) {
                    database.conversationDao().updateStatus(ConversationStatus.QUIT.ordinal, data.conversationId)
                    // Its unread messages are counted no more (a later ADD counts them again).
                    (database.remoteMessageStatusDao() as RemoteMessageStatusDao).resetUnseenCount(data.conversationId)
                }
            }
            "ROLE" -> participantDao.updateParticipantRole(data.conversationId, participantId, payload.text("role") ?: "")
            else -> return
        }
        // The group's icon is drawn anew from its members (after the users' fetch).
        if (missing.isNotEmpty()) {
            jobManager.addJobInBackground(RefreshUserJob(missing, data.conversationId))
        } else if (action != "ROLE") {
            AvatarWorker.enqueue(MixinApplication.appContext, data.conversationId)
        }
    }

    /**
     * Posts the received text (another kind's name) in the message channel (NotificationChannels), one notification a
     * conversation (id: the conversation id's hash); a tap opens the conversation. None for the
     * account's own messages, the conversation on screen (AppState.currentConversationId) or a
     * conversation muted until a later time (mute_until: a one-to-one chat's on its other user).
     */
    private fun notifyMessage(data: BlazeMessageData, content: String?, conversation: ConversationSource?) {
        if (data.userId == Session.getAccountId() || data.conversationId == AppState.currentConversationId) return
        // Only a one-to-one chat (stored, or not yet but with the id of the account's chat with the sender) names its
        // other user as the recipient: a reply to the first text of a group not fetched yet would go to its sender alone.
        val contact = conversation?.category == "CONTACT" ||
            (conversation == null && data.conversationId == Session.getAccountId()?.let { ConversationFactory.generateId(it, data.userId) })
        // A stranger writing first (not stored yet) is fetched, so the notification names them.
        val sender = database.userDao().findUserById(data.userId) ?: if (contact) runBlocking { userRepository.refreshUser(data.userId) } else null
        // A one-to-one chat is muted on its other user (users.mute_until), a group on its conversation.
        val muteUntil = if (conversation?.category == "CONTACT") sender?.muteUntil else conversation?.muteUntil
        if (muteUntil != null && TimeUtil.parse(muteUntil).isAfter(Instant.now())) return
        val context = MixinApplication.appContext
        val group = conversation?.category == "GROUP"
        val id = data.conversationId.hashCode()
        val intent = ConversationActivity.createIntent(context, data.conversationId, if (contact) data.userId else null)
        NotificationChannels.createChannels(context)
        val builder = NotificationCompat.Builder(context, NotificationChannels.messageChannelId(context))
            .setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(if (group) conversation?.name else sender?.fullName)
            .setContentText(content)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setAutoCancel(true)
            // On home, the screens over home cleared (as ConversationActivity.showAndClear opens it): a chat left open stays under no second one.
            .setContentIntent(PendingIntent.getActivities(context, id, ConversationActivity.onHome(context, intent), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        notificationManager.notify(id, builder.build())
    }

    /** The stored row of a delivered message (status DELIVERED; the account's own, from another device, as the backend has it); a system message has its action and participant. */
    private fun deliveredMessage(data: BlazeMessageData, content: String?, quoteMessageId: String?, action: String? = null, participantId: String? = null) =
        Message(
            data.messageId, data.conversationId, data.userId, data.category, content,
            null, null, null, null, null, null, null, null, null, null, null, null,
            if (data.userId == Session.getAccountId()) data.status else STATUS_DELIVERED, data.createdAt,
            action, participantId, null, null, null, null, null, null, null, null, quoteMessageId, null, null,
        )

    /**
     * Stores the message and makes it its conversation's last message (the chat list's row). Another
     * user's message is unread: its remote status row (DELIVERED) is kept and its conversation's
     * unseen count recounted, before the message is stored, so an open chat that reads the stored
     * message finds its row to mark read.
     */
    private fun store(message: Message) {
        if (message.userId != Session.getAccountId()) {
            (database.remoteMessageStatusDao() as RemoteMessageStatusDao).replaceStatusForConversation(
                message.conversationId, listOf(RemoteMessageStatus(message.id, message.conversationId, STATUS_DELIVERED)),
            )
        }
        database.messageDao().insert(message)
        database.conversationDao().updateLastMessage(message.id, message.createdAt, message.conversationId)
    }

    private fun startCallService(intent: Intent) {
        MixinApplication.appContext.startService(intent)
    }

    /** Queues the message's receipt; the service sends the queued receipts (ACKNOWLEDGE_MESSAGE_RECEIPTS). */
    private fun acknowledge(messageId: String, status: String) {
        database.jobDao().insertNoReplace(receiptJob(messageId, status))
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    companion object {
        const val ACKNOWLEDGE_MESSAGE_RECEIPTS = "ACKNOWLEDGE_MESSAGE_RECEIPTS"
        const val STATUS_DELIVERED = "DELIVERED"
        /** The backend's category of a group's change (create, add, remove, role). */
        const val SYSTEM_CONVERSATION = "SYSTEM_CONVERSATION"
        /** The plain categories whose message carries an attachment. */
        val ATTACHMENT_CATEGORIES = setOf("PLAIN_IMAGE", "PLAIN_VIDEO", "PLAIN_DATA", "PLAIN_AUDIO")
        /** The kinds of a transcript's messages that hold an attachment (any of its categories' prefixes). */
        private val TRANSCRIPT_MEDIA_KINDS = setOf("IMAGE", "VIDEO", "DATA", "AUDIO")
        private const val PRIORITY_ACK_MESSAGE = 7

        /** A queued receipt (DELIVERED, or READ from an opened chat) of a received message. */
        fun receiptJob(messageId: String, status: String) = Job(
            UUID.randomUUID().toString(), ACKNOWLEDGE_MESSAGE_RECEIPTS, TimeUtil.nowInUtc(), null, PRIORITY_ACK_MESSAGE,
            null, Gson().toJson(BlazeAckMessage(messageId, status)), null, null, 0,
        )
    }
}
