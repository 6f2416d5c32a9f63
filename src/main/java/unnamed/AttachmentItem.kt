package unnamed

import android.net.Uri

/**
 * A file picked to be sent in a conversation (the input bar's gallery): where it is, its mime type
 * and its name, as the picker's content provider tells them (either may be unknown).
 */
class AttachmentItem(
    val uri: Uri,
    val mimeType: String?,
    val name: String?,
)
