package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A conversation as the API answers it: what was created with a ConversationRequest, plus its
 * creator, creation time and every participant (the creator included).
 */
data class ConversationResponse(
    @SerializedName("conversation_id") val conversationId: String,
    @SerializedName("name") val name: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("code_url") val codeUrl: String?,
    @SerializedName("announcement") val announcement: String?,
    @SerializedName("creator_id") val creatorId: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("expire_in") val expireIn: Long?,
    @SerializedName("participants") val participants: List<Participant>,
)
