/*
 * Holds the fields of a conversation request, serialized by Gson under snake_case keys and also
 * Java-Serializable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only conversationId is required and readable from outside; every other field defaults to null
 * and is private, so callers set it only through the constructor.
 */
class ConversationRequest (
    @SerializedName("conversation_id") val conversationId: String,
    @SerializedName("category") private val category: String? = null,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("icon_base64") private val iconBase64: String? = null,
    @SerializedName("announcement") private val announcement: String? = null,
    @SerializedName("participants") private val participants: List<Participant>? = null,
    @SerializedName("duration") private val duration: Long? = null,
    @SerializedName("random_id") private val randomId: String? = null,
) : java.io.Serializable
