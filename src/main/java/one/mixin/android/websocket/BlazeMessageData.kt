package one.mixin.android.websocket

import com.google.gson.annotations.SerializedName

/**
 * A message as the backend delivers it: on the websocket (the data of a blaze message) and in
 * BlazeMessageApi.getMessageStatus.
 */
data class BlazeMessageData(
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("data")
    val data: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("quote_message_id")
    val quoteMessageId: String? = null,
)
