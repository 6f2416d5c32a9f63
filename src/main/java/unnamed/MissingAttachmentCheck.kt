/*
 * Returns true when at least one transcript message that has an attachment points to a local path
 * with no file on disk. Attachments whose URL parses to no path are skipped, and the result is
 * false when no paths remain.
 */
package unnamed

import android.net.Uri
import one.mixin.android.vo.TranscriptMessage
import java.io.File

internal fun hasMissingAttachments(messages: ArrayList<TranscriptMessage>): Boolean {
    val mediaMessages = ArrayList<TranscriptMessage>()
    for (message in messages) {
        if (MessageFilter.hasAttachment(message)) {
            mediaMessages.add(message)
        }
    }
    val attachmentPaths = ArrayList<String>()
    for (message in mediaMessages) {
        val attachmentUrl = MessageUtils.attachmentUrl(message)
        val uri = Uri.parse(attachmentUrl)
        val path = uri.path
        if (path != null) {
            attachmentPaths.add(path)
        }
    }
    if (attachmentPaths.isEmpty()) {
        return false
    }
    for (rawPath in attachmentPaths) {
        val file = File(rawPath)
        if (!file.exists()) {
            return true
        }
    }
    return false
}
