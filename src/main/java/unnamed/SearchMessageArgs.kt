package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The conversation SearchMessageFragment searches in, as its openers fill it
 * (OpenSearchMessageCoroutine): a contact's chat names the user, a group's its name and icon.
 */
@Parcelize
data class SearchMessageArgs(
    val conversationId: String,
    val conversationCategory: String?,
    val conversationName: String?,
    val messageCount: Int,
    val userFullName: String?,
    val appId: String?,
    val userIdentityNumber: String?,
    val userId: String?,
    val userAvatarUrl: String?,
    val conversationAvatarUrl: String?,
    val isVerified: Boolean,
    val membership: String?,
) : Parcelable
