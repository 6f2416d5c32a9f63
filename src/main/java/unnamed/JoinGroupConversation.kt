/*
 * Holds a group conversation's id, name, announcement, participant count and optional icon URL;
 * @Parcelize generates the Parcel code.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JoinGroupConversation(
    val conversationId: String,
    val name: String,
    val announcement: String,
    val participantsCount: Int,
    val iconUrl: String?
) : Parcelable
