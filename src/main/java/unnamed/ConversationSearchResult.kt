package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import one.mixin.android.vo.MembershipInfo

/** A conversation that home's search found (SearchQueries.searchConversations): a group by its name, or a chat by its owner. */
@Parcelize
data class ConversationSearchResult(
    val conversationId: String,
    val groupIconUrl: String?,
    val category: String?,
    val groupName: String?,
    val ownerIdentityNumber: String?,
    val userId: String?,
    val fullName: String?,
    val avatarUrl: String?,
    val isVerified: Boolean?,
    val appId: String?,
    val ownerMuteUntil: String?,
    val muteUntil: String?,
    val pinTime: String?,
    val membership: MembershipInfo?,
) : Parcelable

/** An unspent inscription that home's search found by its collection's name (SearchQueries.searchInscriptions). */
data class InscriptionResult(
    val collectionHash: String?,
    val inscriptionHash: String?,
    val sequence: Long?,
    val contentType: String?,
    val contentUrl: String?,
    val collectionKey: String?,
    val name: String?,
    val iconUrl: String?,
)
