package one.mixin.android.webrtc

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParser
import dagger.hilt.EntryPoints
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import one.mixin.android.R
import one.mixin.android.ui.call.CallActivity
import one.mixin.android.websocket.BlazeMessage
import one.mixin.android.websocket.BlazeMessageData
import one.mixin.android.websocket.BlazeMessageParam
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import unnamed.AppLogger
import unnamed.Base58Codec
import unnamed.CallNotificationHelper
import unnamed.CallStateEvent
import unnamed.ChatWebSocket
import unnamed.ConversationService
import unnamed.GroupCallAction
import unnamed.GroupCallServiceInjector
import unnamed.GroupCallTask
import unnamed.GroupCallTask2
import unnamed.KeyProvider
import unnamed.MessageBuilder8
import unnamed.SdpPayload

/**
 * The group call of a conversation, through the group call server (the KRAKEN_* requests on the
 * message websocket). Joining publishes the local offer (KRAKEN_PUBLISH, GroupCallAction kind 0);
 * the server's answer gives the call's track and its session description (onPublished); the peer
 * connection's state (GroupCallAction kind 1) connects the call or reconnects it (GroupCallTask2);
 * the users in the call are listed (KRAKEN_LIST, GroupCallAction kind 2) while it runs; hanging up
 * ends the track (KRAKEN_END). Timers (GroupCallTask) check the connection, refresh the users and
 * stop a call that never connected. The conversation's call button (publish) first lists the room:
 * the call screen, CallActivity, opens joining when the room has users already (tapped while the
 * conversation's call is on, it opens that call's screen again); the call's notification's hang-up
 * leaves the room as the screen's does. Injected (see GroupCallServiceInjector) from the
 * application's component.
 */
class GroupCallService : CallService() {
    lateinit var chatWebSocket: ChatWebSocket

    lateinit var conversationApi: ConversationService

    val serializer: Gson = Gson()

    /** The users in the call, as the server last listed them. */
    val users = CopyOnWriteArrayList<String>()

    /** The track the server gave this device's published stream. */
    private var trackId: String? = null

    private val timers = ArrayList<ScheduledFuture<*>>()

    /** Whether the current call was joined (its room had users), as its screen was opened. */
    private var joined = false

    override fun onCreate() {
        EntryPoints.get(application, GroupCallServiceInjector::class.java).injectGroupCallService(this)
        super.onCreate()
    }

    override fun handleIntent(intent: Intent): Boolean {
        when (intent.action) {
            ACTION_KRAKEN_PUBLISH -> {
                val conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID) ?: return true
                // The group's call is joined when its room has users already, else this device starts it.
                val join = !listUsers(conversationId).isNullOrEmpty()
                // Checked once the room is listed: a call that rang meanwhile keeps the call state. The
                // conversation's own call, tapped again from the chat, opens its screen again.
                if (!callState.isIdle()) {
                    if (callState.isGroupCall() && callState.conversationId == conversationId) mainHandler.post { CallActivity.show(this, joined) }
                    return true
                }
                joined = join
                callState.callType = one.mixin.android.vo.CallState.CallType.Group
                callState.conversationId = conversationId
                callState.setCallState(CallService.CallState.STATE_DIALING)
                audioSwitch.start()
                timers.add(callExecutor.schedule(GroupCallTask(this, 2), CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS))
                GroupCallTask2(this, conversationId, 1).run()
                mainHandler.post {
                    notifyCall(join)
                    CallActivity.show(this, join)
                }
            }
            ACTION_KRAKEN_END -> GroupCallTask2(this, ACTION_KRAKEN_END, 0).run()
            // A peer's message of this call (its publish, its end...): who is in the call changed.
            ACTION_KRAKEN_MESSAGE ->
                if (!callState.isIdle() && callState.conversationId == JsonParser.parseString(intent.getStringExtra(EXTRA_MESSAGE) ?: "{}").asJsonObject.get("conversation_id")?.asString) {
                    onScheduledRefresh()
                }
            else -> return false
        }
        return true
    }

    /** The call's foreground notification, hang-up its one action: connected, else calling (connecting when joining). */
    private fun notifyCall(join: Boolean) = notifyCall(
        if (callState.isConnected()) R.string.Connected else if (join) R.string.Connecting else R.string.Calling,
        CallNotificationHelper.createAction(this, GroupCallService::class.java, ACTION_KRAKEN_END, R.string.Hang_up),
        join = join,
    )

    /** Publishes a fresh local offer for the conversation's call. */
    fun connect(conversationId: String) {
        state++
        @Suppress("UNCHECKED_CAST")
        rtcClient.createOffer(GroupCallAction(this, conversationId, 0) as (SessionDescription) -> Unit) { error ->
            AppLogger.e("TAG_CALL publish offer failed: $error")
            callExecutor.execute { GroupCallTask2(this, conversationId, 2).run() }
        }
    }

    /** Sends a request to the server and returns the message of its answer, null on error or no answer. */
    fun sendMessage(message: BlazeMessage): BlazeMessageData? {
        val answer = chatWebSocket.sendMessage(message) ?: return null
        answer.error?.let {
            AppLogger.e("TAG_CALL ${message.action} error: ${it.code} ${it.description}")
            return null
        }
        return answer.data?.let { serializer.fromJson(it, BlazeMessageData::class.java) }
    }

    /** The server took the published offer: its answer completes the connection. */
    fun onPublished(keyProvider: KeyProvider, conversationId: String) {
        trackId = keyProvider.trackId
        val jsep = keyProvider.jsep ?: return
        val sdp = serializer.fromJson(String(Base58Codec.decode(jsep), Charsets.UTF_8), SdpPayload::class.java)
        rtcClient.setAnswerSdp(SessionDescription(SessionDescription.Type.fromCanonicalForm(sdp.type), sdp.sdp)) { error ->
            AppLogger.e("TAG_CALL set server answer failed: $error")
        }
        GroupCallAction(this, conversationId).invoke(CallStateEvent(connectionState()))
    }

    private fun connectionState(): PeerConnection.PeerConnectionState =
        rtcClient.peerConnection?.connectionState() ?: PeerConnection.PeerConnectionState.CLOSED

    /** Every few seconds while connected: a failed connection is reported like the engine reports it. */
    fun onScheduledCheck() {
        val conversationId = callState.conversationId ?: return
        GroupCallAction(this, conversationId).invoke(CallStateEvent(connectionState()))
    }

    /** Lists the users in the call (KRAKEN_LIST). */
    fun onScheduledRefresh() {
        val conversationId = callState.conversationId ?: return
        val users = listUsers(conversationId) ?: return
        GroupCallAction(this, conversationId, 2).invoke(users)
    }

    /** The users the server has in the conversation's call room (KRAKEN_LIST), null on error. */
    private fun listUsers(conversationId: String): List<String>? {
        val data = sendMessage(
            MessageBuilder8.build(krakenParam(conversationId, "KRAKEN_LIST", null)),
        ) ?: return null
        val peers = JsonParser.parseString(String(Base58Codec.decode(data.data), Charsets.UTF_8)).asJsonObject.getAsJsonArray("peers")
        return peers.map { it.asJsonObject.get("user_id").asString }
    }

    /** Hangs up: the server ends the track, the call goes back to idle. */
    private fun end() {
        val conversationId = callState.conversationId
        if (conversationId != null && trackId != null) {
            sendMessage(
                MessageBuilder8.build(krakenParam(conversationId, "KRAKEN_END", trackId)),
            )
        }
        disconnect()
    }

    /** A group call request with a fresh message id, for the call's track when given. */
    private fun krakenParam(conversationId: String, category: String, trackId: String?) =
        BlazeMessageParam(
            conversationId, null, UUID.randomUUID().toString(), category, null, null, null, null, null, null, null,
            null, null, null, null, null, trackId, null, null, null, null,
        )

    override fun disconnect() {
        timers.forEach { it.cancel(false) }
        timers.clear()
        audioSwitch.stop()
        super.disconnect()
        trackId = null
        users.clear()
    }

    override fun hasCall(): Boolean = callState.isGroupCall()

    override fun onDestroy() {
        if (hasCall()) callExecutor.execute { end() }
        super.onDestroy()
    }

    companion object {
        const val ACTION_KRAKEN_PUBLISH = "kraken_publish"
        const val ACTION_KRAKEN_END = "kraken_end"
        const val ACTION_KRAKEN_MESSAGE = "kraken_message"
        const val EXTRA_CONVERSATION_ID = "conversation_id"
        const val EXTRA_MESSAGE = "message"

        private const val CONNECT_TIMEOUT_SECONDS = 60L
        private const val CHECK_SECONDS = 5L
        private const val REFRESH_SECONDS = 10L

        /** How many times the current service has connected (published an offer). */
        @JvmField
        var state = 0

        /** The local actions that carry nothing but their name. */
        @JvmStatic
        fun handleAction(service: GroupCallService, action: String) {
            when (action) {
                // A stray hang-up (no group call on) leaves the call state, a voice call's maybe, as it is.
                ACTION_KRAKEN_END -> if (service.hasCall()) service.end()
            }
        }

        /** The users the server lists in the conversation's call. */
        @JvmStatic
        fun processList(service: GroupCallService, conversationId: String, users: List<*>): Any {
            if (service.callState.conversationId != conversationId) return Unit
            service.users.clear()
            service.users.addAll(users.filterIsInstance<String>())
            return Unit
        }

        /**
         * The peer connection's state: connected moves the call to connected (starting the timers),
         * a failed or dropped connection is reconnected with a fresh offer.
         */
        @JvmStatic
        fun processCallState(conversationId: String, service: GroupCallService, event: CallStateEvent): Any {
            if (service.callState.conversationId != conversationId || service.callState.isIdle()) return Unit
            when (event.state) {
                PeerConnection.PeerConnectionState.CONNECTED ->
                    if (!service.callState.isConnected()) {
                        service.callState.setCallState(CallService.CallState.STATE_CONNECTED)
                        service.audioSwitch.activate()
                        service.mainHandler.post { service.notifyCall(false) }
                        val executor = service.callExecutor
                        service.timers.add(executor.scheduleWithFixedDelay(GroupCallTask(service, 0), CHECK_SECONDS, CHECK_SECONDS, TimeUnit.SECONDS))
                        service.timers.add(executor.scheduleWithFixedDelay(GroupCallTask(service, 1), 0, REFRESH_SECONDS, TimeUnit.SECONDS))
                    }
                PeerConnection.PeerConnectionState.FAILED, PeerConnection.PeerConnectionState.DISCONNECTED ->
                    service.callExecutor.execute(GroupCallTask2(service, conversationId, 2))
                else -> Unit
            }
            return Unit
        }

        /** A call still not connected when its timer runs out is ended. */
        @JvmStatic
        fun onScheduledStop(service: GroupCallService) {
            if (!service.callState.isIdle() && !service.callState.isConnected()) service.end()
        }

        /** Joins the conversation's group call, as the chat screens do. */
        fun publish(context: Context, conversationId: String) {
            context.startService(
                Intent(context, GroupCallService::class.java).setAction(ACTION_KRAKEN_PUBLISH).putExtra(EXTRA_CONVERSATION_ID, conversationId),
            )
        }
    }
}
