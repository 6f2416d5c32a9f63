/*
 * Gson model of a circle system message, mapping snake_case JSON keys; conversation and user ids
 * are nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

data class SystemCircleMessagePayload(
    @JsonField("action")
    val action: String,
    @JsonField("circle_id")
    val circleId: String,
    @JsonField("conversation_id")
    val conversationId: String?,
    @JsonField("user_id")
    val userId: String?,
)
