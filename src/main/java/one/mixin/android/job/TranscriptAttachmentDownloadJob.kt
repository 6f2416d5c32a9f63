package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import java.io.IOException
import okhttp3.Request
import one.mixin.android.api.throwIfRetryable
import one.mixin.android.vo.TranscriptMessage
import unnamed.TranscriptMessageDaoImpl

/**
 * Downloads the attachment of a transcript's message (an image, video, file or audio a forwarded
 * piece of chat history holds; its content is the attachment's id, as the forwarded message's was):
 * the backend names where the file is (the attachment's view_url), the file is fetched from there
 * into the app's Media folder, under the message's transcript (where TranscriptAttachmentMigrationJob
 * puts transcripts' files), and the transcript's row points at it (media_url, media_size; media_status
 * DONE); a transcript deleted meanwhile keeps no file. While queued it is PENDING; a download the
 * backend refuses, or one cancelled, leaves it CANCELED, so the download is offered again. No answer
 * at all, or one asking to be tried later, is retried. [conversationId] is the conversation the transcript is in, as its callers (the
 * chat history's tap) pass it; the job's tag is [tag] of the transcript's message.
 */
class TranscriptAttachmentDownloadJob(
    val conversationId: String,
    private val transcriptMessage: TranscriptMessage,
) : BaseJob(Params(AttachmentDownloadJob.PRIORITY_RECEIVE_MESSAGE).requireNetwork().groupBy(AttachmentDownloadJob.GROUP).addTags(tag(transcriptMessage))) {
    private val dao get() = transcriptMessageDao as TranscriptMessageDaoImpl

    override fun onAdded() {
        dao.updateMediaStatus(AttachmentDownloadJob.MEDIA_PENDING, transcriptMessage.transcriptId, transcriptMessage.messageId)
    }

    override fun onRun() {
        val transcriptId = transcriptMessage.transcriptId
        val messageId = transcriptMessage.messageId
        val attachmentId = transcriptMessage.content ?: return dao.updateMediaStatus(AttachmentDownloadJob.MEDIA_CANCELED, transcriptId, messageId)
        val answer = blazeMessageApi.getAttachment(attachmentId).execute().body()
            ?: throw IOException("no answer for attachment $attachmentId")
        // An answer asking to be tried later (429, a 5xx code) is, as no answer is (see BaseJob).
        answer.throwIfRetryable()
        val viewUrl = answer.data?.view_url?.takeIf { answer.isSuccess }
            ?: return dao.updateMediaStatus(AttachmentDownloadJob.MEDIA_CANCELED, transcriptId, messageId)
        val target = AttachmentDownloadJob.mediaFile(applicationContext, transcriptId, messageId, transcriptMessage.mediaMimeType, transcriptMessage.mediaName)
        AttachmentDownloadJob.client.newCall(Request.Builder().url(viewUrl).build()).execute().use { response ->
            if (!response.isSuccessful) return dao.updateMediaStatus(AttachmentDownloadJob.MEDIA_CANCELED, transcriptId, messageId)
            val body = response.body ?: throw IOException("no file for attachment $attachmentId")
            target.outputStream().use { body.byteStream().copyTo(it) }
        }
        dao.updateMedia(target.absolutePath, target.length(), AttachmentDownloadJob.MEDIA_DONE, transcriptId, messageId)
        // A transcript deleted meanwhile (its deletion found no file to delete) keeps none.
        if (dao.getTranscriptMessages(transcriptId).none { it.messageId == messageId }) target.delete()
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        dao.updateMediaStatus(AttachmentDownloadJob.MEDIA_CANCELED, transcriptMessage.transcriptId, transcriptMessage.messageId)
    }

    companion object {
        /**
         * The tag of a transcript message's download: its transcript id and message id (a message id
         * alone is also the forwarded message's own, whose download has that tag).
         */
        fun tag(message: TranscriptMessage): String = message.transcriptId + "/" + message.messageId
    }
}
