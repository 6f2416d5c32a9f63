package one.mixin.android.webrtc

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import dagger.hilt.EntryPoints
import java.util.UUID
import java.util.concurrent.TimeUnit
import one.mixin.android.R
import one.mixin.android.job.SendPlaintextJob
import one.mixin.android.ui.call.CallActivity
import one.mixin.android.websocket.BlazeMessage
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import unnamed.AppLogger
import unnamed.CallNotificationHelper
import unnamed.VoiceCallServiceInjector

/**
 * The one-to-one voice call. Its steps go into the app's call state (dialing, ringing, answering,
 * connected, back to idle) and its signalling goes to the peer as WEBRTC_* messages through the
 * job queue's message websocket (SendPlaintextJob): the offer (whose message id is the call's id,
 * quoted by every later message of the call), the answer, ICE candidates, and cancel / decline /
 * end / busy. The peer's messages come back in by [ACTION_CALL_MESSAGE] with the message as the
 * backend delivers it. While a call is on, its notification is shown (answer / decline while
 * ringing, hang up otherwise: the actions come back here as intents) and a dialed or ringing call
 * opens the call screen, CallActivity. Injected (see VoiceCallServiceInjector) from the application's component.
 */
class VoiceCallService : CallService() {
    private val gson = Gson()

    /** The other party of the current call. */
    private var peerUserId: String? = null

    /** The call's id: the offer's message id. */
    private var callId: String? = null

    /** The peer's offer, kept while ringing until the user answers. */
    private var remoteOffer: SessionDescription? = null

    override fun onCreate() {
        EntryPoints.get(application, VoiceCallServiceInjector::class.java).injectVoiceCallService(this)
        super.onCreate()
    }

    fun serializer(): Gson = gson

    override fun handleIntent(intent: Intent): Boolean {
        when (intent.action) {
            ACTION_OUTGOING_CALL -> dial(intent.getStringExtra(EXTRA_CONVERSATION_ID), intent.getStringExtra(EXTRA_USER_ID))
            ACTION_ANSWER_CALL -> answer()
            ACTION_LOCAL_END -> hangUp()
            ACTION_CALL_MESSAGE -> intent.getStringExtra(EXTRA_MESSAGE)?.let { onCallMessage(JsonParser.parseString(it).asJsonObject) }
            else -> return false
        }
        return true
    }

    private fun dial(conversationId: String?, userId: String?) {
        if (conversationId == null || userId == null) return
        // The conversation's own call, tapped again from the chat, opens its screen again (as a group's call does).
        if (!callState.isIdle()) {
            if (callState.isVoiceCall() && callState.conversationId == conversationId) mainHandler.post { CallActivity.show(this) }
            return
        }
        callState.callType = one.mixin.android.vo.CallState.CallType.Voice
        callState.conversationId = conversationId
        peerUserId = userId
        callId = UUID.randomUUID().toString()
        callState.setCallState(CallService.CallState.STATE_DIALING)
        showCall()
        audioSwitch.start()
        rtcClient.createOffer(
            { offer -> callExecutor.execute { sendCallMessage(WEBRTC_AUDIO_OFFER, gson.toJson(offer)) } },
            { error -> callExecutor.execute { fail(error) } },
        )
    }

    private fun answer() {
        val offer = remoteOffer ?: return
        if (callState.state != CallService.CallState.STATE_RINGING) return
        callState.setCallState(CallService.CallState.STATE_ANSWERING)
        rtcClient.createAnswer(
            offer,
            { answer ->
                // Runs after the intents queued meanwhile: a call hung up or cancelled since is not connected again.
                callExecutor.execute {
                    if (callState.state != CallService.CallState.STATE_ANSWERING) return@execute
                    sendCallMessage(WEBRTC_AUDIO_ANSWER, gson.toJson(answer))
                    connected()
                }
            },
            { error -> callExecutor.execute { fail(error) } },
        )
    }

    /** The user hangs up: a call not yet answered is cancelled (caller) or declined (callee). */
    private fun hangUp() {
        if (callState.isIdle()) return
        val category = when (callState.state) {
            CallService.CallState.STATE_DIALING -> WEBRTC_AUDIO_CANCEL
            CallService.CallState.STATE_RINGING -> WEBRTC_AUDIO_DECLINE
            else -> WEBRTC_AUDIO_END
        }
        sendCallMessage(category, null)
        disconnect()
    }

    /** A message of the peer: data is the Base64 of the content, quote_message_id the call's id. */
    private fun onCallMessage(message: JsonObject) {
        val category = message.text("category") ?: return
        val content = message.text("data")?.let { String(Base64.decode(it, Base64.NO_WRAP)) }
        if (category == WEBRTC_AUDIO_OFFER) {
            val from = message.text("user_id") ?: return
            val offerId = message.text("message_id") ?: return
            if (!callState.isIdle()) {
                // Busy with another call: the offer is answered as busy, quoting it (a second
                // delivery of the offer ringing now is not another call).
                if (offerId != callId) enqueue(message.text("conversation_id"), from, UUID.randomUUID().toString(), WEBRTC_AUDIO_BUSY, null, offerId)
                return
            }
            remoteOffer = gson.fromJson(content ?: return, SessionDescription::class.java)
            callState.callType = one.mixin.android.vo.CallState.CallType.Voice
            callState.conversationId = message.text("conversation_id")
            peerUserId = from
            callId = offerId
            callState.setCallState(CallService.CallState.STATE_RINGING)
            showCall()
            audioSwitch.start()
            return
        }
        if (callState.isIdle() || message.text("quote_message_id") != callId) return
        when (category) {
            WEBRTC_AUDIO_ANSWER ->
                if (callState.state == CallService.CallState.STATE_DIALING && content != null) {
                    rtcClient.setAnswerSdp(gson.fromJson(content, SessionDescription::class.java)) { error ->
                        callExecutor.execute { fail(error) }
                    }
                    connected()
                }
            WEBRTC_ICE_CANDIDATE ->
                content?.let {
                    val candidates: List<IceCandidate> = gson.fromJson(it, object : TypeToken<List<IceCandidate>>() {}.type)
                    candidates.forEach { candidate -> rtcClient.addIceCandidate(candidate) }
                }
            WEBRTC_AUDIO_BUSY -> {
                // Busy is shown a moment before the call ends; a call made since is not cut.
                callState.setCallState(CallService.CallState.STATE_BUSY)
                val busyCall = callId
                callExecutor.schedule({ if (callId == busyCall) disconnect() }, 2, TimeUnit.SECONDS)
            }
            WEBRTC_AUDIO_CANCEL, WEBRTC_AUDIO_DECLINE, WEBRTC_AUDIO_END, WEBRTC_AUDIO_FAILED -> disconnect()
        }
    }

    private fun connected() {
        callState.setCallState(CallService.CallState.STATE_CONNECTED)
        audioSwitch.activate()
        mainHandler.post { notifyCall(false) }
    }

    /** A dialed or ringing call: its notification and the call screen. */
    private fun showCall() {
        val ringing = callState.state == CallService.CallState.STATE_RINGING
        mainHandler.post {
            notifyCall(ringing)
            CallActivity.show(this)
        }
    }

    /** The call's foreground notification: answer and decline while ringing, else hang up. */
    private fun notifyCall(ringing: Boolean) {
        val end = CallNotificationHelper.createAction(this, VoiceCallService::class.java, ACTION_LOCAL_END, if (ringing) R.string.Decline else R.string.Hang_up)
        if (ringing) {
            notifyCall(R.string.Incoming_call, CallNotificationHelper.createAction(this, VoiceCallService::class.java, ACTION_ANSWER_CALL, R.string.Answer), end)
        } else {
            notifyCall(if (callState.isConnected()) R.string.Connected else R.string.Calling, end)
        }
    }

    private fun fail(error: String) {
        AppLogger.e("TAG_CALL voice call failed: $error")
        if (callState.isIdle()) return
        sendCallMessage(WEBRTC_AUDIO_FAILED, null)
        disconnect()
    }

    /**
     * Sends a message of the call to the peer: the offer under the call's id, every other message
     * quoting it.
     */
    fun sendCallMessage(category: String, content: String?) {
        val id = callId ?: return
        val peer = peerUserId ?: return
        if (category == WEBRTC_AUDIO_OFFER) {
            enqueue(callState.conversationId, peer, id, category, content, null)
        } else {
            enqueue(callState.conversationId, peer, UUID.randomUUID().toString(), category, content, id)
        }
    }

    private fun enqueue(conversationId: String?, recipientId: String, messageId: String, category: String, content: String?, quoteMessageId: String?) {
        val params = JsonObject().apply {
            addProperty("conversation_id", conversationId)
            addProperty("recipient_id", recipientId)
            addProperty("message_id", messageId)
            addProperty("category", category)
            content?.let { addProperty("data", Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)) }
            quoteMessageId?.let { addProperty("quote_message_id", it) }
        }
        jobManager.addJobInBackground(SendPlaintextJob(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", params), PRIORITY_CALL))
    }

    override fun disconnect() {
        audioSwitch.stop()
        super.disconnect()
        peerUserId = null
        callId = null
        remoteOffer = null
    }

    override fun hasCall(): Boolean = callState.isVoiceCall()

    override fun onDestroy() {
        if (hasCall()) callExecutor.execute { hangUp() }
        super.onDestroy()
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    companion object {
        const val ACTION_OUTGOING_CALL = "outgoing_call"
        const val ACTION_ANSWER_CALL = "answer_call"
        const val ACTION_LOCAL_END = "local_end_call"
        const val ACTION_CALL_MESSAGE = "call_message"
        const val EXTRA_CONVERSATION_ID = "conversation_id"
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_MESSAGE = "message"

        const val WEBRTC_AUDIO_OFFER = "WEBRTC_AUDIO_OFFER"
        const val WEBRTC_AUDIO_ANSWER = "WEBRTC_AUDIO_ANSWER"
        const val WEBRTC_ICE_CANDIDATE = "WEBRTC_ICE_CANDIDATE"
        const val WEBRTC_AUDIO_CANCEL = "WEBRTC_AUDIO_CANCEL"
        const val WEBRTC_AUDIO_DECLINE = "WEBRTC_AUDIO_DECLINE"
        const val WEBRTC_AUDIO_END = "WEBRTC_AUDIO_END"
        const val WEBRTC_AUDIO_BUSY = "WEBRTC_AUDIO_BUSY"
        const val WEBRTC_AUDIO_FAILED = "WEBRTC_AUDIO_FAILED"

        /** Call signalling goes ahead of other queued messages. */
        private const val PRIORITY_CALL = 20

        /** Starts a voice call to a user, as the chat screens do. */
        fun outgoing(context: Context, conversationId: String, userId: String) {
            context.startService(
                Intent(context, VoiceCallService::class.java).setAction(ACTION_OUTGOING_CALL)
                    .putExtra(EXTRA_CONVERSATION_ID, conversationId).putExtra(EXTRA_USER_ID, userId),
            )
        }

        /** Hangs up the current voice call. */
        fun localEnd(context: Context) {
            context.startService(Intent(context, VoiceCallService::class.java).setAction(ACTION_LOCAL_END))
        }
    }
}
