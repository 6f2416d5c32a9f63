package unnamed

import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.SendPlaintextJob
import one.mixin.android.vo.User
import one.mixin.android.websocket.BlazeMessage
import one.mixin.android.websocket.PinAction

/**
 * Sends a conversation's pin message (category MESSAGE_PIN) through the job queue: its data is the
 * action and the messages it pins or unpins ({"action", "messages": [{"message_id", "category",
 * "content"}]}), delivered as the chat's other messages are (SendPlaintextJob).
 */
class PinService(private val jobManager: MixinJobManager) {
    /** [user] is the account that pins (the backend takes the sender from the connection). */
    fun sendPinMessage(conversationId: String, user: User, action: PinAction, rows: List<PinItemRow>) {
        val messages = JsonArray()
        for (row in rows) {
            messages.add(JsonObject().apply {
                addProperty("message_id", row.messageId())
                addProperty("category", row.category())
                addProperty("content", row.content())
            })
        }
        val data = JsonObject().apply {
            addProperty("action", action.name)
            add("messages", messages)
        }
        val params = JsonObject().apply {
            addProperty("conversation_id", conversationId)
            addProperty("message_id", UUID.randomUUID().toString())
            addProperty("category", "MESSAGE_PIN")
            addProperty("data", Base64.encodeToString(data.toString().toByteArray(), Base64.NO_WRAP))
        }
        jobManager.addJobInBackground(SendPlaintextJob(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", params), 18))
    }
}
