package one.mixin.android

import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.stub.server.StubServer
import one.mixin.android.webrtc.CallService
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.webrtc.RtcClient
import one.mixin.android.webrtc.VoiceCallService
import one.mixin.android.websocket.BlazeMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import unnamed.ChatWebSocket

/**
 * A voice call as the app starts it: the offer goes through the app's job queue and websocket to
 * the callee's socket, the callee's answer connects the call, and hanging up sends the end and
 * takes the caller's call state back to idle (a call still on when the service is destroyed is
 * ended with the peer too; a service started by a late message of an ended call stops again; a call
 * that rings while the group call's button lists the room keeps ringing, and one that rings right after the previous call ended is
 * not stopped with it; an offer the backend delivers again after its call ended rings no more; a busy
 * answer ends the dialed call and takes its notification away). The group call: CallScreenTest.
 */
@RunWith(RobolectricTestRunner::class)
class CallTest : BackendTest() {
    @Test
    fun aCallOfferedByOneAccountReachesTheOtherAndHangingUpEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000030")
        Screens.online(app)
        val bobSession = BackendTest.signIn("+10000000031")
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val toBob = LinkedBlockingQueue<JsonObject>()
        // Only the messages delivered to bob; receipts and status changes come on the same socket.
        bob.onReceive = { message -> if (message.action == "CREATE_MESSAGE") message.data?.asJsonObject?.let { toBob.add(it) } }
        bob.sendMessage(BlazeMessage("l1", "LIST_PENDING_MESSAGES"))

        val call = Robolectric.buildService(
            VoiceCallService::class.java,
            Intent(app, VoiceCallService::class.java).setAction(VoiceCallService.ACTION_OUTGOING_CALL)
                .putExtra(VoiceCallService.EXTRA_CONVERSATION_ID, "c-call")
                .putExtra(VoiceCallService.EXTRA_USER_ID, bobSession.userId),
        ).create().startCommand(0, 1).get()
        val offer = toBob.poll(15, TimeUnit.SECONDS)!!
        assertEquals("WEBRTC_AUDIO_OFFER", offer["category"].asString)
        assertEquals(CallService.CallState.STATE_DIALING, call.callState.state)

        // Bob's side answers the offer; his answer comes back to the call as the backend delivers it.
        val remoteOffer = call.serializer().fromJson(String(Base64.getDecoder().decode(offer["data"].asString)), SessionDescription::class.java)
        // The offer carries the call's microphone: the audio track is in the published local stream.
        assertEquals(true, remoteOffer.description.contains("a=msid:${RtcClient.LOCAL_STREAM_ID} ${RtcClient.AUDIO_TRACK_ID}"))
        var answer: SessionDescription? = null
        RtcClient().createAnswer(remoteOffer, { answer = it })
        val reply = JsonObject().apply {
            addProperty("conversation_id", "c-call")
            addProperty("user_id", bobSession.userId)
            addProperty("message_id", "answer-1")
            addProperty("category", "WEBRTC_AUDIO_ANSWER")
            addProperty("quote_message_id", offer["message_id"].asString)
            addProperty("data", Base64.getEncoder().encodeToString(call.serializer().toJson(answer!!).toByteArray()))
        }
        call.onStartCommand(Intent(VoiceCallService.ACTION_CALL_MESSAGE).putExtra(VoiceCallService.EXTRA_MESSAGE, reply.toString()), 0, 2)
        awaitState(call, CallService.CallState.STATE_CONNECTED)
        // The answer is the call's remote side: with it the peer connection connects.
        Screens.waitFor { call.rtcClient.peerConnection?.connectionState() == PeerConnection.PeerConnectionState.CONNECTED }

        call.onStartCommand(Intent(CallService.ACTION_MUTE_AUDIO).putExtra(CallService.EXTRA_MUTE, true), 0, 3)
        call.onStartCommand(Intent(VoiceCallService.ACTION_LOCAL_END), 0, 4)
        val end = toBob.poll(15, TimeUnit.SECONDS)!!
        assertEquals("WEBRTC_AUDIO_END" to offer["message_id"].asString, end["category"].asString to end["quote_message_id"].asString)
        awaitState(call, CallService.CallState.STATE_IDLE)
        // The mute ends with the call: the service's next call starts with the microphone on.
        call.rtcClient.createOffer({})
        assertEquals(true, call.rtcClient.statsReport(null).contains("audio=on"))
        // A call still dialing when its service is destroyed is cancelled with the peer.
        call.onStartCommand(Intent(VoiceCallService.ACTION_OUTGOING_CALL).putExtra(VoiceCallService.EXTRA_CONVERSATION_ID, "c-call")
            .putExtra(VoiceCallService.EXTRA_USER_ID, bobSession.userId), 0, 5)
        val offer2 = toBob.poll(15, TimeUnit.SECONDS)!!
        call.onDestroy()
        val cancel = toBob.poll(15, TimeUnit.SECONDS)!!
        assertEquals("WEBRTC_AUDIO_CANCEL" to offer2["message_id"].asString, cancel["category"].asString to cancel["quote_message_id"].asString)
        bob.disconnect()
    }

    @Test
    fun anOfferWhileACallRingsIsAnsweredBusyAndTheRingingCallGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000032")
        Screens.online(app)
        val bob = BackendTest.signIn("+10000000033")
        val carolSession = BackendTest.signIn("+10000000034")
        val carol = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + carolSession.token("GET", "/", "") })
        val toCarol = LinkedBlockingQueue<JsonObject>()
        carol.onReceive = { message -> if (message.action == "CREATE_MESSAGE") message.data?.asJsonObject?.let { toCarol.add(it) } }
        carol.sendMessage(BlazeMessage("l1", "LIST_PENDING_MESSAGES"))
        val call = Robolectric.buildService(VoiceCallService::class.java).create().get()
        var offer: SessionDescription? = null
        RtcClient().createOffer({ offer = it })
        val sdp = call.serializer().toJson(offer!!)

        call.onStartCommand(callMessage(bob.userId, "offer-bob", VoiceCallService.WEBRTC_AUDIO_OFFER, null, sdp), 0, 1)
        awaitState(call, CallService.CallState.STATE_RINGING)
        call.onStartCommand(callMessage(carolSession.userId, "offer-carol", VoiceCallService.WEBRTC_AUDIO_OFFER, null, sdp), 0, 2)

        val busy = toCarol.poll(15, TimeUnit.SECONDS)!!
        assertEquals("WEBRTC_AUDIO_BUSY" to "offer-carol", busy["category"].asString to busy["quote_message_id"].asString)
        assertEquals(CallService.CallState.STATE_RINGING, call.callState.state)
        carol.disconnect()
    }

    @Test
    fun aCallRingingWhileTheGroupCallListsItsRoomIsNotTakenOver() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000592")
        val bob = BackendTest.signIn("+10000000593")
        // The group call server is slow to list the room (here: the websocket can't be reached for 5 s).
        System.setProperty("mixin.ws.url", "ws://127.0.0.1:1/")
        try {
            val group = Robolectric.buildService(GroupCallService::class.java).create().get()
            group.onStartCommand(Intent(GroupCallService.ACTION_KRAKEN_PUBLISH).putExtra(GroupCallService.EXTRA_CONVERSATION_ID, UUID.randomUUID().toString()), 0, 1)
            Thread.sleep(500)
            val call = Robolectric.buildService(VoiceCallService::class.java).create().get()
            var offer: SessionDescription? = null
            RtcClient().createOffer({ offer = it })
            call.onStartCommand(callMessage(bob.userId, "offer-1", VoiceCallService.WEBRTC_AUDIO_OFFER, null, call.serializer().toJson(offer!!)), 0, 1)
            awaitState(call, CallService.CallState.STATE_RINGING)
            group.callExecutor.submit {}.get(20, TimeUnit.SECONDS)
            assertEquals(CallService.CallState.STATE_RINGING to true, call.callState.state to call.hasCall())
        } finally {
            System.setProperty("mixin.ws.url", StubServer.webSocketUrl())
        }
    }

    @Test
    fun thePeersDeclineEndsTheDialedCallButAnotherCallsMessageDoesNot() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000035")
        Screens.online(app)
        val bobSession = BackendTest.signIn("+10000000036")
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val toBob = LinkedBlockingQueue<JsonObject>()
        bob.onReceive = { message -> if (message.action == "CREATE_MESSAGE") message.data?.asJsonObject?.let { toBob.add(it) } }
        bob.sendMessage(BlazeMessage("l1", "LIST_PENDING_MESSAGES"))
        val call = Robolectric.buildService(
            VoiceCallService::class.java,
            Intent(app, VoiceCallService::class.java).setAction(VoiceCallService.ACTION_OUTGOING_CALL)
                .putExtra(VoiceCallService.EXTRA_CONVERSATION_ID, "c-call").putExtra(VoiceCallService.EXTRA_USER_ID, bobSession.userId),
        ).create().startCommand(0, 1).get()
        val offerId = toBob.poll(15, TimeUnit.SECONDS)!!["message_id"].asString

        call.onStartCommand(callMessage(bobSession.userId, "d-1", VoiceCallService.WEBRTC_AUDIO_DECLINE, "another-call", null), 0, 2)
        call.callExecutor.submit {}.get()
        assertEquals(CallService.CallState.STATE_DIALING, call.callState.state)
        call.onStartCommand(callMessage(bobSession.userId, "d-2", VoiceCallService.WEBRTC_AUDIO_DECLINE, offerId, null), 0, 3)
        awaitState(call, CallService.CallState.STATE_IDLE)
        // A late message of the ended call starts a service for no call: it stops again.
        val stray = Robolectric.buildService(VoiceCallService::class.java, callMessage(bobSession.userId, "d-3", VoiceCallService.WEBRTC_AUDIO_END, offerId, null)).create().startCommand(0, 1).get()
        stray.callExecutor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, shadowOf(stray).isStoppedBySelf)
        bob.disconnect()
    }

    @Test
    fun anOfferSentThroughTheBackendRingsAndTheNotificationsDeclineTellsTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000037")
        Screens.online(app)
        val bobSession = BackendTest.signIn("+10000000038")
        val messages = Screens.openHomeAndItsMessageService(app)
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val toBob = LinkedBlockingQueue<JsonObject>()
        bob.onReceive = { message -> if (message.action == "CREATE_MESSAGE") message.data?.asJsonObject?.let { toBob.add(it) } }
        var offer: SessionDescription? = null
        RtcClient().createOffer({ offer = it })
        val offerId = UUID.randomUUID().toString()
        val params = callMessage(bobSession.userId, offerId, VoiceCallService.WEBRTC_AUDIO_OFFER, null, Gson().toJson(offer!!))
            .getStringExtra(VoiceCallService.EXTRA_MESSAGE).let { JsonParser.parseString(it).asJsonObject.apply { addProperty("recipient_id", alice.userId) } }
        bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", params))

        // Alice's message service hands the offer to the voice call service, which rings.
        var started: Intent? = null
        Screens.waitFor { started = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == VoiceCallService::class.java.name }; started != null }
        val call = Robolectric.buildService(VoiceCallService::class.java, started).create().startCommand(0, 1).get()
        awaitState(call, CallService.CallState.STATE_RINGING)
        // The ringing call's notification is posted to the main thread just after the state is set.
        Screens.waitFor { shadowOf(call).lastForegroundNotification != null }
        val decline = shadowOf(call).lastForegroundNotification.actions.first { shadowOf(it.actionIntent).savedIntent.action == VoiceCallService.ACTION_LOCAL_END }
        call.onStartCommand(shadowOf(decline.actionIntent).savedIntent, 0, 2)
        val declined = toBob.poll(15, TimeUnit.SECONDS)!!
        assertEquals(VoiceCallService.WEBRTC_AUDIO_DECLINE to params["message_id"].asString, declined["category"].asString to declined["quote_message_id"].asString)
        awaitState(call, CallService.CallState.STATE_IDLE)
        messages.destroy()
        bob.disconnect()
    }

    @Test
    fun anOfferDeliveredAgainAfterItsCallEndedRingsNoMore() {
        val app = RuntimeEnvironment.getApplication()
        val alice = BackendTest.signInAndStore(app, "+10000000596")
        Screens.online(app)
        val bobSession = BackendTest.signIn("+10000000597")
        val messages = Screens.openHomeAndItsMessageService(app)
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        var offer: SessionDescription? = null
        RtcClient().createOffer({ offer = it })
        val offerId = UUID.randomUUID().toString()
        val params = callMessage(bobSession.userId, offerId, VoiceCallService.WEBRTC_AUDIO_OFFER, null, Gson().toJson(offer!!))
            .getStringExtra(VoiceCallService.EXTRA_MESSAGE).let { JsonParser.parseString(it).asJsonObject.apply { addProperty("recipient_id", alice.userId) } }
        fun callStart() = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == VoiceCallService::class.java.name }
        val jobDao = MixinDatabase.getDatabase(app).jobDao()
        fun receipts() = Executors.newSingleThreadExecutor().submit<Int> { runBlocking { jobDao.findJobsByAction("ACKNOWLEDGE_MESSAGE_RECEIPTS", 1000).count { offerId in it.blazeMessage!! } } }.get()
        // Alice's receipts can't reach the API: the backend keeps the offer as undelivered. It rings and she declines.
        StubServer.down = true
        try {
            bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", params))
            var started: Intent? = null
            Screens.waitFor { started = callStart(); started != null }
            val call = Robolectric.buildService(VoiceCallService::class.java, started).create().startCommand(0, 1).get()
            awaitState(call, CallService.CallState.STATE_RINGING)
            call.onStartCommand(Intent(app, VoiceCallService::class.java).setAction(VoiceCallService.ACTION_LOCAL_END), 0, 2)
            awaitState(call, CallService.CallState.STATE_IDLE)
            // The connection drops and comes back: the backend delivers the offer again, and it is processed (its receipt queued).
            StubServer.closeConnections(alice.userId)
            Screens.waitFor { receipts() == 2 }
        } finally {
            StubServer.down = false
        }
        assertEquals(null, callStart())
        messages.destroy()
        bob.disconnect()
    }

    @Test
    fun aCancelThatComesWhileTheAnswerIsMadeLeavesTheCallEnded() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000039")
        val bob = BackendTest.signIn("+10000000029")
        val call = Robolectric.buildService(VoiceCallService::class.java).create().get()
        var offer: SessionDescription? = null
        RtcClient().createOffer({ offer = it })
        call.onStartCommand(callMessage(bob.userId, "offer-1", VoiceCallService.WEBRTC_AUDIO_OFFER, null, call.serializer().toJson(offer!!)), 0, 1)
        awaitState(call, CallService.CallState.STATE_RINGING)
        // The user answers as the caller's cancel comes in: the cancel is handled before the answer is made.
        val held = java.util.concurrent.CountDownLatch(1)
        call.callExecutor.execute { held.await() }
        call.onStartCommand(Intent(VoiceCallService.ACTION_ANSWER_CALL), 0, 2)
        call.onStartCommand(callMessage(bob.userId, "cancel-1", VoiceCallService.WEBRTC_AUDIO_CANCEL, "offer-1", null), 0, 3)
        held.countDown()
        repeat(3) { call.callExecutor.submit {}.get() }
        assertEquals(CallService.CallState.STATE_IDLE, call.callState.state)
    }

    @Test
    fun anOfferRightAfterTheCancelOfTheRingingCallRingsOnItsService() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000594")
        val bob = BackendTest.signIn("+10000000595")
        val call = Robolectric.buildService(VoiceCallService::class.java).create().get()
        var offer: SessionDescription? = null
        RtcClient().createOffer({ offer = it })
        val sdp = call.serializer().toJson(offer!!)
        call.onStartCommand(callMessage(bob.userId, "offer-1", VoiceCallService.WEBRTC_AUDIO_OFFER, null, sdp), 0, 1)
        awaitState(call, CallService.CallState.STATE_RINGING)
        // The caller cancels and calls again at once: both messages come before the ended call's stop runs.
        call.onStartCommand(callMessage(bob.userId, "cancel-1", VoiceCallService.WEBRTC_AUDIO_CANCEL, "offer-1", null), 0, 2)
        call.onStartCommand(callMessage(bob.userId, "offer-2", VoiceCallService.WEBRTC_AUDIO_OFFER, null, sdp), 0, 3)
        repeat(3) { call.callExecutor.submit {}.get() }
        // The first stop the main thread runs is the cancel's stopSelf(2), which start 3 outruns (no stopSelf() for all starts).
        val main = shadowOf(Looper.getMainLooper())
        while (!shadowOf(call).isStoppedBySelf && !main.isIdle) main.runOneTask()
        assertEquals(CallService.CallState.STATE_RINGING to 2, call.callState.state to shadowOf(call).stopSelfId)
    }

    @Test
    fun anOfferStillQueuedWhenTheCancelledCallStopsKeepsItsService() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000680")
        val bob = BackendTest.signIn("+10000000681")
        val call = Robolectric.buildService(VoiceCallService::class.java).create().get()
        var offer: SessionDescription? = null
        RtcClient().createOffer({ offer = it })
        val sdp = call.serializer().toJson(offer!!)
        call.onStartCommand(callMessage(bob.userId, "offer-1", VoiceCallService.WEBRTC_AUDIO_OFFER, null, sdp), 0, 1)
        awaitState(call, CallService.CallState.STATE_RINGING)
        call.onStartCommand(callMessage(bob.userId, "cancel-1", VoiceCallService.WEBRTC_AUDIO_CANCEL, "offer-1", null), 0, 2)
        call.callExecutor.submit {}.get()
        // The caller calls again: the new offer is delivered (start 3) but not yet taken by the call thread when the ended call's stop runs.
        val held = java.util.concurrent.CountDownLatch(1)
        call.callExecutor.execute { held.await() }
        call.onStartCommand(callMessage(bob.userId, "offer-2", VoiceCallService.WEBRTC_AUDIO_OFFER, null, sdp), 0, 3)
        val main = shadowOf(Looper.getMainLooper())
        while (!shadowOf(call).isStoppedBySelf && !main.isIdle) main.runOneTask()
        held.countDown()
        // Stopped for the starts taken (start 3 outruns it), not with stopSelf() for all, whose onDestroy declines the new call.
        assertEquals(2, shadowOf(call).stopSelfId)
    }

    @Test
    fun aBusyAnswerEndsTheDialedCallAndItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000598")
        Screens.online(app)
        val bobSession = BackendTest.signIn("+10000000599")
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val toBob = LinkedBlockingQueue<JsonObject>()
        bob.onReceive = { message -> if (message.action == "CREATE_MESSAGE") message.data?.asJsonObject?.let { toBob.add(it) } }
        bob.sendMessage(BlazeMessage("l1", "LIST_PENDING_MESSAGES"))
        val call = Robolectric.buildService(
            VoiceCallService::class.java,
            Intent(app, VoiceCallService::class.java).setAction(VoiceCallService.ACTION_OUTGOING_CALL)
                .putExtra(VoiceCallService.EXTRA_CONVERSATION_ID, "c-call").putExtra(VoiceCallService.EXTRA_USER_ID, bobSession.userId),
        ).create().startCommand(0, 1).get()
        val offerId = toBob.poll(15, TimeUnit.SECONDS)!!["message_id"].asString
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        Screens.waitFor { notifications.allNotifications.isNotEmpty() }

        // The busy call ends 2 s on; the main thread runs its stop while the call thread still closes the connection.
        val candidates = RtcClient::class.java.getDeclaredField("pendingCandidates").apply { isAccessible = true }.get(call.rtcClient)
        synchronized(candidates) {
            call.onStartCommand(callMessage(bobSession.userId, "b-1", VoiceCallService.WEBRTC_AUDIO_BUSY, offerId, null), 0, 2)
            Thread.sleep(3000)
            shadowOf(Looper.getMainLooper()).idle()
        }
        call.callExecutor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, notifications.allNotifications.size)
        bob.disconnect()
    }

    /** A stray hang-up of a group call (an old notification's) while no group call is on leaves the ringing voice call as it is. */
    @Test
    fun aGroupHangUpWithNoGroupCallLeavesTheRingingCall() {
        val app = RuntimeEnvironment.getApplication()
        BackendTest.signInAndStore(app, "+10000000682")
        val bob = BackendTest.signIn("+10000000683")
        val call = Robolectric.buildService(VoiceCallService::class.java).create().get()
        var offer: SessionDescription? = null
        RtcClient().createOffer({ offer = it })
        call.onStartCommand(callMessage(bob.userId, "offer-1", VoiceCallService.WEBRTC_AUDIO_OFFER, null, call.serializer().toJson(offer!!)), 0, 1)
        awaitState(call, CallService.CallState.STATE_RINGING)
        val group = Robolectric.buildService(GroupCallService::class.java, Intent(app, GroupCallService::class.java).setAction(GroupCallService.ACTION_KRAKEN_END)).create().startCommand(0, 1).get()
        group.callExecutor.submit {}.get()
        assertEquals(CallService.CallState.STATE_RINGING to true, call.callState.state to call.hasCall())
    }

    /** A call message from [from] as the message processor hands it to the call service. */
    private fun callMessage(from: String, id: String, category: String, quote: String?, content: String?): Intent {
        val message = JsonObject().apply {
            addProperty("conversation_id", "c-call")
            addProperty("user_id", from)
            addProperty("message_id", id)
            addProperty("category", category)
            quote?.let { addProperty("quote_message_id", it) }
            content?.let { addProperty("data", Base64.getEncoder().encodeToString(it.toByteArray())) }
        }
        return Intent(VoiceCallService.ACTION_CALL_MESSAGE).putExtra(VoiceCallService.EXTRA_MESSAGE, message.toString())
    }

    private fun awaitState(call: CallService, state: CallService.CallState) {
        Screens.waitFor { call.callState.state == state }
        assertEquals(state, call.callState.state)
    }
}
