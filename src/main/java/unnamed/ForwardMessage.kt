/*
 * Parcelable message to forward, holding a category and content, with messageId and caption
 * defaulting to null.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import one.mixin.android.vo.MessageCategory

@Parcelize
data class ForwardMessage(
    val category: MessageCategory,
    val content: String,
    val messageId: String? = null,
    val caption: String? = null,
) : Parcelable
