package unnamed

import com.google.gson.annotations.SerializedName

/** One member of a conversation as the conversation request sends it: who, in which role, since when. */
data class Participant(
    @SerializedName("user_id") val userId: String,
    @SerializedName("role") val role: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
) : java.io.Serializable
