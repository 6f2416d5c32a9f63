package one.mixin.android.ui.conversation

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.room.InvalidationTracker
import com.google.gson.JsonObject
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import one.mixin.android.MixinApplication
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.job.AttachmentDownloadJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.SendAttachmentMessageJob
import one.mixin.android.job.SendPlaintextJob
import one.mixin.android.job.TranscriptDeleteJob
import one.mixin.android.job.deleteMediaUnlessShared
import one.mixin.android.vo.ConversationStatus
import one.mixin.android.vo.Message
import one.mixin.android.vo.MessageCategory
import one.mixin.android.websocket.BlazeMessage
import one.mixin.android.job.BlazeMessageService
import unnamed.AttachmentItem
import unnamed.BlazeMessageProcessor
import unnamed.ConfigurableSource
import unnamed.ConversationRepository
import unnamed.JobDao
import unnamed.RemoteMessageStatusDao
import unnamed.RemoteMessageStatusExpiry
import unnamed.ConversationFactory
import unnamed.ForwardMessage
import unnamed.FtsHelper
import unnamed.MessageDao
import unnamed.MessageDeleter
import unnamed.MessageLoader
import unnamed.ParticipantDao
import unnamed.ParticipantEntry
import unnamed.Session
import unnamed.TimeUtil
import unnamed.UserDao
import unnamed.ConversationSource
import one.mixin.android.vo.User

/**
 * The chat screen's model: reads a conversation's messages and sends texts (and picked files, [sendAttachmentMessage]). A text is stored as
 * the signed-in account's message (status SENDING) and handed to the job queue, whose
 * SendPlaintextJob delivers it over the message websocket. A one-to-one chat's first message
 * stores its conversation first (status START, both users its participants); the send job creates
 * it on the server. Opening the chat marks its received messages read ([markRead]). Its pin bar reads the pinned messages
 * through [conversationRepository]. Hilt's view-model factory builds it (ViewModelComponentImpl) on the application's
 * database and the job manager.
 */
@HiltViewModel
class ConversationViewModel @Inject constructor(
    val messageDao: MessageDao,
    private val jobManager: MixinJobManager,
    private val invalidationTracker: InvalidationTracker,
    private val conversationDao: ConfigurableSource,
    private val participantDao: ParticipantDao,
    val userDao: UserDao,
    private val messageDeleter: MessageDeleter,
    private val remoteMessageStatusDao: RemoteMessageStatusDao,
    private val jobDao: JobDao,
    val conversationRepository: ConversationRepository,
) : ViewModel() {

    /** Emits when the messages table changes (a message stored, sent or received) or the users its system rows name, and once at first. */
    val messagesChanged: LiveData<Unit> by lazy { invalidationTracker.createFlow("messages", "users").map { }.asLiveData() }

    /** The messages the list shows. */
    class MessageWindow(val items: List<Message>)

    /** The conversation's messages, oldest first; none while the conversation has no id yet. */
    suspend fun findMessages(conversationId: String?, messageId: String?): MessageWindow =
        withContext(Dispatchers.IO) {
            MessageWindow(if (conversationId == null) emptyList() else messageDao.findMessages(conversationId))
        }

    /**
     * Stores the text as a new message of the conversation and queues its delivery; with no
     * account signed in nothing is sent.
     */
    fun sendTextMessage(conversationId: String, recipientId: String?, content: String): Job =
        sendMessage(conversationId, recipientId, MessageCategory.PLAIN_TEXT.name, content)

    /**
     * Stores a message of the given plain category and queues its delivery, as [sendTextMessage]
     * does for texts (the forward screen sends through it). A copy of a stored [source] message (a
     * forwarded image, video, file, audio, sticker or contact) keeps its media, sticker and shared
     * user; its content is sent as its data, an attachment's (its attachment id) as the attachment's
     * description (SendAttachmentMessageJob.payload), so the recipient can download it; one not
     * uploaded yet (its send stopped) is uploaded and sent by SendAttachmentMessageJob.
     */
    fun sendMessage(
        conversationId: String,
        recipientId: String?,
        category: String,
        content: String,
        messageId: String = UUID.randomUUID().toString(),
        source: Message? = null,
    ): Job =
        // Not cancelled with the model: a send still queued behind another when the chat is left is stored and sent.
        viewModelScope.launch(SEND_DISPATCHER + NonCancellable) {
            val senderId = Session.getAccountId() ?: return@launch
            if (recipientId != null) initConversation(conversationId, recipientId, senderId)
            val message = source?.copy(id = messageId, conversationId = conversationId, userId = senderId, category = category,
                status = STATUS_SENDING, createdAt = TimeUtil.nowInUtc(), quoteMessageId = null, quoteContent = null) ?: Message(
                messageId, conversationId, senderId, category, content,
                null, null, null, null, null, null, null, null, null, null, null, null,
                STATUS_SENDING, TimeUtil.nowInUtc(),
                null, null, null, null, null, null, null, null, null, null, null, null, null,
            )
            messageDao.insert(message)
            conversationDao.updateLastMessage(message.id, message.createdAt, conversationId)
            FtsHelper.insertFts(FtsDatabase.getDatabase(MixinApplication.appContext), message)
            // A copy of an attachment with no attachment yet (its send stopped) is uploaded and sent as a picked file is.
            if (source != null && category in BlazeMessageProcessor.ATTACHMENT_CATEGORIES && message.content == null) {
                messageDao.updateMediaStatus(AttachmentDownloadJob.MEDIA_PENDING, message.id)
                jobManager.addJobInBackground(SendAttachmentMessageJob(message, recipientId))
                return@launch
            }
            val params = JsonObject().apply {
                addProperty("conversation_id", message.conversationId)
                recipientId?.let { addProperty("recipient_id", it) }
                addProperty("message_id", message.id)
                addProperty("category", message.category)
                // A forwarded attachment names its (already uploaded) attachment as an attachment message does.
                val data = if (source != null && category in BlazeMessageProcessor.ATTACHMENT_CATEGORIES && message.content != null) {
                    SendAttachmentMessageJob.payload(message, message.content).toString()
                } else {
                    message.content.orEmpty()
                }
                addProperty("data", Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP))
            }
            jobManager.addJobInBackground(
                SendPlaintextJob(BlazeMessage(UUID.randomUUID().toString(), CREATE_MESSAGE, params), PRIORITY_SEND_MESSAGE),
            )
        }

    /**
     * Sends a picked file (an image or video; another kind as a file): it is copied into the
     * app's Media folder (where a downloaded attachment goes), stored as the account's message
     * (PLAIN_IMAGE, _VIDEO or _DATA by its mime type, with its size, an image's width and height as it shows, its EXIF turn applied;
     * media_status PENDING, status SENDING) and SendAttachmentMessageJob uploads and sends it. A
     * one-to-one chat's first message stores its conversation first, as [sendMessage] does. One that
     * cannot be read is not sent.
     */
    fun sendAttachmentMessage(conversationId: String, recipientId: String?, attachment: AttachmentItem): Job =
        viewModelScope.launch(SEND_DISPATCHER + NonCancellable) {
            val senderId = Session.getAccountId() ?: return@launch
            val messageId = UUID.randomUUID().toString()
            val mimeType = attachment.mimeType
            val category = when {
                mimeType?.startsWith("image/") == true -> "PLAIN_IMAGE"
                mimeType?.startsWith("video/") == true -> "PLAIN_VIDEO"
                else -> "PLAIN_DATA"
            }
            val file = AttachmentDownloadJob.mediaFile(MixinApplication.appContext, conversationId, messageId, mimeType, attachment.name)
            // An item its provider can no longer read (removed meanwhile, not on the device) is not sent; a partial copy goes.
            try {
                val input = MixinApplication.appContext.contentResolver.openInputStream(attachment.uri) ?: return@launch
                input.use { file.outputStream().use { out -> it.copyTo(out) } }
            } catch (e: IOException) {
                file.delete()
                return@launch
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            if (category == "PLAIN_IMAGE") BitmapFactory.decodeFile(file.path, bounds)
            // A picture its EXIF turns a quarter (a camera's portrait photo) shows with its stored sides swapped.
            if (category == "PLAIN_IMAGE" && ExifInterface(file.path).rotationDegrees % 180 == 90) bounds.apply { outWidth = outHeight.also { outHeight = outWidth } }
            if (recipientId != null) initConversation(conversationId, recipientId, senderId)
            val message = Message(
                messageId, conversationId, senderId, category, null,
                file.absolutePath, mimeType, file.length(), null, bounds.outWidth.takeIf { it > 0 }, bounds.outHeight.takeIf { it > 0 },
                null, null, null, null, null, AttachmentDownloadJob.MEDIA_PENDING,
                STATUS_SENDING, TimeUtil.nowInUtc(),
                null, null, null, null, attachment.name, null, null, null, null, null, null, null, null,
            )
            messageDao.insert(message)
            conversationDao.updateLastMessage(message.id, message.createdAt, conversationId)
            jobManager.addJobInBackground(SendAttachmentMessageJob(message, recipientId))
        }

    /** Sends again the account's attachment message whose sending stopped (its file stored): PENDING, queued anew (once: a second tap before its row shows it queued queues none). */
    fun retryAttachmentMessage(message: Message, recipientId: String?): Job =
        viewModelScope.launch(SEND_DISPATCHER + NonCancellable) {
            if (MixinJobManager.findJob(message.id) != null) return@launch
            messageDao.updateMediaStatus(AttachmentDownloadJob.MEDIA_PENDING, message.id)
            jobManager.addJobInBackground(SendAttachmentMessageJob(message, recipientId))
        }

    /** Queues the download of a received attachment's file (AttachmentDownloadJob, as the tree's download coroutines queue it), unless one is queued (a second tap before its row shows it). */
    fun downloadAttachment(message: Message) {
        if (MixinJobManager.findJob(message.id) == null) jobManager.addJobInBackground(AttachmentDownloadJob(message))
    }

    /**
     * Marks the conversation's unread messages read (their status rows READ, its unseen count 0),
     * queues their READ receipts as the processor queues DELIVERED ones, drops the rows so queued, and
     * has the message service send them.
     */
    fun markRead(conversationId: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            if (remoteMessageStatusDao.markAllReadForConversation(conversationId) == 0) return@launch
            do {
                @Suppress("UNCHECKED_CAST")
                val read = remoteMessageStatusDao.getReadStatusBatch() as List<RemoteMessageStatusExpiry>
                jobDao.insertList(read.map { BlazeMessageProcessor.receiptJob(it.messageId, STATUS_READ) })
                remoteMessageStatusDao.deleteByMessageIds(read.map { it.messageId })
            } while (read.size == READ_BATCH)
            BlazeMessageService.startService(MixinApplication.appContext)
        }

    /** The selected messages as the forward screen takes them (MessageLoader). */
    suspend fun getForwardMessages(messages: Set<Message>): ArrayList<ForwardMessage> = MessageLoader(this, messages).load()

    /**
     * Deletes the messages from this device: their rows with their status rows, search index entries and mentions
     * (MessageDeleter), their media files unless another message or transcript points at them, a transcript's stored messages and media
     * (TranscriptDeleteJob, by the transcript's id, the message's), and the conversation's last
     * message is set to its latest one left.
     */
    fun deleteMessages(messages: Collection<Message>): Job =
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            for ((conversationId, inConversation) in messages.groupBy { it.conversationId }) {
                // The stored urls: a row picked before its download ended holds none.
                val urls = messageDao.findMessagesByIds(inConversation.map { it.id }).mapNotNull { it.mediaUrl }
                messageDeleter.deleteMessagesInChunks(conversationId, ArrayList(inConversation.map { it.id }))
                urls.forEach { messageDeleter.database.openHelper.writableDatabase.deleteMediaUnlessShared(it) }
                conversationDao.updateLastMessageToLatest(conversationId)
            }
            val transcripts = messages.filter { it.category.endsWith("_TRANSCRIPT") }.map { it.id }
            if (transcripts.isNotEmpty()) jobManager.addJobInBackground(TranscriptDeleteJob(transcripts))
        }

    /**
     * Stores the one-to-one conversation when it is not stored yet: status START, owned by the
     * recipient, with both users as participants.
     */
    private fun initConversation(conversationId: String, recipientId: String, senderId: String) {
        if (conversationDao.getConversation(conversationId) != null) return
        val now = TimeUtil.nowInUtc()
        conversationDao.updateConversation(ConversationFactory.create(conversationId, ConversationStatus.START.ordinal, "CONTACT", recipientId))
        participantDao.insertAll(listOf(ParticipantEntry(conversationId, senderId, "", now), ParticipantEntry(conversationId, recipientId, "", now)))
    }

    /** The conversation's draft: the text its input bar held when the chat was last left (null when none). */
    fun draft(conversationId: String): LiveData<String?> = liveData(Dispatchers.IO) { emit(conversationDao.getDraft(conversationId)) }

    /**
     * Keeps the input bar's text as the conversation's draft (a stored conversation's). The chat is
     * being left, so the write runs on after the screen and its model are gone.
     */
    fun saveDraft(conversationId: String, draft: String): Job =
        viewModelScope.launch(Dispatchers.IO + NonCancellable) { conversationDao.updateDraft(conversationId, draft) }

    /** The conversation as stored (the list's group check), or null before its first message. */
    suspend fun getConversation(conversationId: String): ConversationSource? =
        withContext(Dispatchers.IO) { conversationDao.getConversation(conversationId) }

    /** The stored conversation as it or a user changes (the title bar follows it and a 1:1's user); null before its first message. */
    fun conversationLiveData(conversationId: String): LiveData<ConversationSource?> =
        invalidationTracker.createFlow("conversations", "users").map { getConversation(conversationId) }.asLiveData()

    /** A stored user (the other user of a one-to-one chat). */
    suspend fun findUserById(userId: String): User? = userDao.findUserByIdAsync(userId)

    companion object {
        const val STATUS_SENDING = "SENDING"
        const val CREATE_MESSAGE = "CREATE_MESSAGE"
        const val PRIORITY_SEND_MESSAGE = 18
        const val STATUS_READ = "READ"
        /** getReadStatusBatch's most rows. */
        private const val READ_BATCH = 500

        /** One send at a time, in the order asked: messages are stored and queued in the order sent. */
        private val SEND_DISPATCHER = Dispatchers.IO.limitedParallelism(1)
    }
}
