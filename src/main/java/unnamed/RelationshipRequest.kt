package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of a relationship change for one user: the action ("ADD", "UPDATE", "BLOCK", "UNBLOCK"…)
 * and, for "UPDATE", the name entered for the user.
 */
data class RelationshipRequest(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("full_name")
    val fullName: String? = null,
)
