package one.mixin.android.websocket

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import one.mixin.android.api.ResponseError

/**
 * A frame of the message websocket: a request (id, action, params) or the answer to it / a push
 * from the backend (id, action, data or error). The answer carries the id of its request.
 */
data class BlazeMessage(
    @SerializedName("id")
    val id: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("params")
    val params: Any? = null,
    @SerializedName("data")
    val data: JsonElement? = null,
    @SerializedName("error")
    val error: ResponseError? = null,
)
