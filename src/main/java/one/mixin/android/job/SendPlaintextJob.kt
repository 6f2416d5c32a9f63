package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import one.mixin.android.websocket.BlazeMessage

/**
 * Sends a blaze message as it is (plaintext, nothing to encrypt) through the message websocket,
 * at the given queue priority, once the network is there. The backend's answer carries the
 * message's id; no answer (socket closed or timed out) is retried, an error answer is not (but
 * one asking to be tried later: too many requests, a server error; see BaseJob). A
 * one-to-one conversation that is only stored locally (its first message) is created first. One
 * conversation's sends are grouped by its id, so they go one at a time in the order queued.
 */
class SendPlaintextJob(
    blazeMessage: BlazeMessage,
    priority: Int,
) : MixinJob(Params(priority).requireNetwork()
    // Kept over the process's end, but a call's signal (WEBRTC_*), which would reach the peer after the call is gone.
    .setPersistent((blazeMessage.params as? JsonObject)?.get("category")?.takeIf { it.isJsonPrimitive }?.asString?.startsWith("WEBRTC_") != true)
    .groupBy((blazeMessage.params as? JsonObject)?.get("conversation_id")?.takeIf { it.isJsonPrimitive }?.asString)) {
    // Persisted (it outlives the process): the message is kept as serializable fields, its params as JSON.
    private val id = blazeMessage.id
    private val action = blazeMessage.action
    private val params = blazeMessage.params?.let { Gson().toJson(it) }
    private val blazeMessage get() = BlazeMessage(id, action, params?.let { JsonParser.parseString(it) })

    override fun onRun() {
        ((blazeMessage.params as? JsonObject)?.get("conversation_id")?.takeIf { it.isJsonPrimitive })?.let { createConversationIfLocal(it.asString) }
        deliver(blazeMessage)
        // The server has the message now: its stored row (a chat message's) is no longer SENDING (a status taken meanwhile stays).
        ((blazeMessage.params as? JsonObject)?.get("message_id")?.takeIf { it.isJsonPrimitive })?.let { database.messageDao().updateMessageStatusFrom("SENT", it.asString, "SENDING") }
    }
}
