package one.mixin.android.job

import android.content.Context
import android.webkit.MimeTypeMap
import com.birbit.android.jobqueue.Params
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import one.mixin.android.api.throwIfRetryable
import one.mixin.android.vo.Message

/**
 * Downloads a received message's attachment (an image, video, file or audio; its content is the
 * attachment's id): the backend names where the file is (the attachment's view_url), the file is
 * fetched from there into the app's Media folder, under the message's conversation, and the message
 * points at it (media_url, media_size; media_status DONE); a message deleted meanwhile keeps no file. While queued it is PENDING; a download the
 * backend refuses, or one cancelled, leaves it CANCELED, so the download is offered again. No
 * answer at all, or one asking to be tried later, is retried. The message's id is the job's tag.
 */
class AttachmentDownloadJob(
    private val message: Message,
) : BaseJob(Params(PRIORITY_RECEIVE_MESSAGE).requireNetwork().groupBy(GROUP).addTags(message.id)) {
    override fun onAdded() {
        messageDao.updateMediaStatus(MEDIA_PENDING, message.id)
    }

    override fun onRun() {
        val attachmentId = message.content ?: return messageDao.updateMediaStatus(MEDIA_CANCELED, message.id)
        val answer = blazeMessageApi.getAttachment(attachmentId).execute().body()
            ?: throw IOException("no answer for attachment $attachmentId")
        // An answer asking to be tried later (429, a 5xx code) is, as no answer is (see BaseJob).
        answer.throwIfRetryable()
        val viewUrl = answer.data?.view_url?.takeIf { answer.isSuccess }
            ?: return messageDao.updateMediaStatus(MEDIA_CANCELED, message.id)
        val target = mediaFile(applicationContext, message.conversationId, message.id, message.mediaMimeType, message.name)
        client.newCall(Request.Builder().url(viewUrl).build()).execute().use { response ->
            if (!response.isSuccessful) return messageDao.updateMediaStatus(MEDIA_CANCELED, message.id)
            val body = response.body ?: throw IOException("no file for attachment $attachmentId")
            target.outputStream().use { body.byteStream().copyTo(it) }
        }
        messageDao.updateMedia(target.absolutePath, target.length(), MEDIA_DONE, message.id)
        // A message deleted meanwhile (its deletion found no file to delete) keeps none.
        if (runBlocking { messageDao.findMessageById(message.id) } == null) target.delete()
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        messageDao.updateMediaStatus(MEDIA_CANCELED, message.id)
    }

    companion object {
        const val GROUP = "AttachmentDownloadJob"
        const val PRIORITY_RECEIVE_MESSAGE = 15
        const val MEDIA_PENDING = "PENDING"
        const val MEDIA_DONE = "DONE"
        const val MEDIA_CANCELED = "CANCELED"
        /** The client the attachments' files go over (their URLs are not the API's: unsigned). */
        val client = OkHttpClient()

        /**
         * Where a message's attachment file is kept: the app's Media folder, under its conversation,
         * named by the message id with its mime type's extension (else its name's, a file's: up to 16
         * letters or digits after its last dot; a name running on after a dot has none); the folder is made.
         */
        fun mediaFile(context: Context, conversationId: String, messageId: String, mimeType: String?, name: String?): File {
            val ext = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                ?: name?.substringAfterLast('.', "")?.takeIf { it.length in 1..16 && it.all(Char::isLetterOrDigit) }
            return File(File(File(context.filesDir, "Media"), conversationId), messageId + if (ext == null) "" else ".$ext").also { it.parentFile?.mkdirs() }
        }
    }
}
