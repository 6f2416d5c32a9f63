package one.mixin.android.job

import android.util.Base64
import com.birbit.android.jobqueue.Params
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import one.mixin.android.api.MixinResponseException
import one.mixin.android.vo.Message
import one.mixin.android.websocket.BlazeMessage

/**
 * Sends a stored attachment message of the account (its file at media_url, media_status PENDING):
 * asks the backend for an attachment (BlazeMessageApi.requestAttachment), puts the file at its
 * upload_url, then sends the message through the message websocket, its data the attachment's
 * description (attachment_id, mime_type, size, name, width, height, thumbnail, duration,
 * waveform, caption, the keys BlazeMessageProcessor reads). The message then holds the attachment's id as
 * its content (DONE, status SENT). A one-to-one chat only stored locally is created first, and the
 * conversation's sends share its group, as SendPlaintextJob's do, so they go in the order queued.
 * No answer, or one asking to be tried later, is retried (an upload done is not done again); another error answer, or a file no longer
 * there (removed meanwhile), cancels it, leaving media_status CANCELED.
 */
class SendAttachmentMessageJob(
    private val message: Message,
    private val recipientId: String?,
) : MixinJob(Params(PRIORITY_SEND_ATTACHMENT_MESSAGE).requireNetwork().persist().groupBy(message.conversationId).addTags(message.id)) {
    /** The uploaded attachment's id, kept over a retry. */
    private var attachmentId: String? = null

    override fun onRun() {
        createConversationIfLocal(message.conversationId)
        val id = attachmentId ?: upload().also { attachmentId = it }
        val params = JsonObject().apply {
            addProperty("conversation_id", message.conversationId)
            recipientId?.let { addProperty("recipient_id", it) }
            addProperty("message_id", message.id)
            addProperty("category", message.category)
            addProperty("data", Base64.encodeToString(payload(message, id).toString().toByteArray(), Base64.NO_WRAP))
        }
        deliver(BlazeMessage(UUID.randomUUID().toString(), CREATE_MESSAGE, params))
        messageDao.updateContentAndMediaStatus(id, AttachmentDownloadJob.MEDIA_DONE, message.id)
        messageDao.updateMessageStatusFrom(STATUS_SENT, message.id, "SENDING")
    }

    /** Asks for an attachment and puts the message's file at its upload URL; returns its id. */
    private fun upload(): String {
        val answer = blazeMessageApi.requestAttachment().execute().body()
            ?: throw IOException("no answer to the attachment request of ${message.id}")
        val attachment = answer.data?.takeIf { answer.isSuccess } ?: throw MixinResponseException(answer.errorCode, answer.errorDescription)
        val uploadUrl = attachment.upload_url ?: throw MixinResponseException(answer.errorCode, "no upload URL for attachment ${attachment.attachment_id}")
        val file = File(message.mediaUrl ?: throw IllegalStateException("message ${message.id} has no file"))
            .takeIf { it.isFile } ?: throw IllegalStateException("the file of message ${message.id} is gone")
        val put = Request.Builder().url(uploadUrl).put(file.asRequestBody("application/octet-stream".toMediaType())).build()
        AttachmentDownloadJob.client.newCall(put).execute().use {
            if (!it.isSuccessful) throw IOException("upload of ${message.id} answered ${it.code}")
        }
        return attachment.attachment_id
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        messageDao.updateMediaStatus(AttachmentDownloadJob.MEDIA_CANCELED, message.id)
    }

    companion object {
        /** A text's (ConversationViewModel.PRIORITY_SEND_MESSAGE): a group runs its higher priority jobs first. */
        const val PRIORITY_SEND_ATTACHMENT_MESSAGE = 18
        const val CREATE_MESSAGE = "CREATE_MESSAGE"
        const val STATUS_SENT = "SENT"

        /** What an attachment message carries as its data: the attachment's id and the file's description. */
        fun payload(message: Message, attachmentId: String): JsonObject =
            JsonObject().apply {
                addProperty("attachment_id", attachmentId)
                addProperty("mime_type", message.mediaMimeType)
                addProperty("size", message.mediaSize)
                addProperty("name", message.name)
                addProperty("width", message.mediaWidth)
                addProperty("height", message.mediaHeight)
                addProperty("thumbnail", message.thumbImage)
                addProperty("duration", message.mediaDuration)
                addProperty("waveform", message.mediaWaveform?.let { Base64.encodeToString(it, Base64.NO_WRAP) })
                addProperty("caption", message.caption)
            }
    }
}
