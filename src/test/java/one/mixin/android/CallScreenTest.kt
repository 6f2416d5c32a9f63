package one.mixin.android

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import androidx.appcompat.app.AppCompatActivity
import okhttp3.OkHttpClient
import one.mixin.android.api.BackendTest
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.call.CallActivity
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.webrtc.CallService
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.webrtc.RtcClient
import one.mixin.android.webrtc.VoiceCallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.Shadows.shadowOf
import org.webrtc.SessionDescription
import one.mixin.android.websocket.BlazeMessage
import unnamed.ChatWebSocket
import unnamed.ConversationSource

/**
 * The call screen and the call notification over VoiceCallService. A ringing call opens
 * CallActivity and its notification's answer action, delivered to the service, connects the call
 * (whose notification's hang-up then ends it and stops the service);
 * the screen's hang-up button ends a dialed call (whose chat's call button, tapped again during the call, opens its screen again), and a peer's busy answer shows Busy on it a moment before the call ends. A group's call button starts its group call on the
 * call server (its notification offers hang-up and reads Connected once connected; tapped again during the call, it opens the call screen again), and the call screen's hang-up leaves the call's room. The screen's speaker switch
 * moves a connected call's audio between the earpiece and the speaker (AudioSwitch; a plugged-in headset takes it, and speaker off goes back to it; a Bluetooth headset lost during the call gives it back to the earpiece), its answer button answers a ringing call, and its mute turns the microphone off (a mute tapped just before the screen turns shows on the turned screen).
 */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aRingingCallOpensTheCallScreenAndTheNotificationsAnswerConnectsIt() {
        BackendTest.signInAndStore(app, "+10000000350")
        val bob = BackendTest.signIn("+10000000351")
        val call = ring(bob.userId)
        assertEquals(CallActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val notification = shadowOf(call).lastForegroundNotification
        val answer = notification.actions.first { shadowOf(it.actionIntent).savedIntent.action == VoiceCallService.ACTION_ANSWER_CALL }
        shadowOf(app).clearStartedServices()
        answer.actionIntent.send()
        val delivered = callStart()
        assertEquals(VoiceCallService::class.java.name, delivered.component?.className)
        call.onStartCommand(delivered, 0, 2)
        awaitState(call, CallService.CallState.STATE_CONNECTED)

        // Connected, the notification reads so and its one action is hang-up, which ends the call.
        Screens.waitFor { shadowOf(call).lastForegroundNotification.actions.size == 1 }
        assertEquals("Connected", shadowOf(shadowOf(call).lastForegroundNotification).contentTitle.toString())
        shadowOf(call).lastForegroundNotification.actions.single().actionIntent.send()
        val hangUp = callStart()
        assertEquals(VoiceCallService.ACTION_LOCAL_END, hangUp.action)
        call.onStartCommand(hangUp, 0, 3)
        awaitState(call, CallService.CallState.STATE_IDLE)
        // Hung up, the service takes its notification down and stops (posted to the main thread after the state is set).
        Screens.waitFor { shadowOf(call).isStoppedBySelf }
        assertEquals(true to true, shadowOf(call).isForegroundStopped to shadowOf(call).isStoppedBySelf)
    }

    /** The chat's call button tapped again while its call is on (the screen closed by back) opens the call's screen again, as a group's does. */
    @Test
    fun aDialedCallsScreenOpensAgainFromItsChatAndItsHangUpEndsTheCall() {
        BackendTest.signInAndStore(app, "+10000000042")
        val bob = BackendTest.signIn("+10000000043")
        val dial = Intent(app, VoiceCallService::class.java).setAction(VoiceCallService.ACTION_OUTGOING_CALL)
            .putExtra(VoiceCallService.EXTRA_CONVERSATION_ID, UUID.randomUUID().toString()).putExtra(VoiceCallService.EXTRA_USER_ID, bob.userId)
        val call = Robolectric.buildService(VoiceCallService::class.java, dial).create().startCommand(0, 1).get()
        awaitState(call, CallService.CallState.STATE_DIALING)
        Screens.waitFor { shadowOf(call).lastForegroundNotification != null }
        assertEquals(CallActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Another chat's call button opens no call screen (its call is not the one on).
        call.onStartCommand(Intent(dial).putExtra(VoiceCallService.EXTRA_CONVERSATION_ID, UUID.randomUUID().toString()), 0, 2)
        call.onStartCommand(dial, 0, 3)
        var opened: Intent? = null
        Screens.waitFor { opened = shadowOf(app).nextStartedActivity; opened != null }
        assertEquals(CallService.CallState.STATE_DIALING, call.callState.state)
        val screen = Robolectric.buildActivity(CallActivity::class.java, opened).setup().get()

        shadowOf(app).clearStartedServices()
        screen.findViewById<View>(R.id.hangup)!!.performClick()
        val end = callStart()
        assertEquals(VoiceCallService.ACTION_LOCAL_END, end.action)
        call.onStartCommand(end, 0, 4)
        awaitState(call, CallService.CallState.STATE_IDLE)
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPeersBusyAnswerShowsBusyOnTheCallScreenBeforeTheCallEnds() {
        BackendTest.signInAndStore(app, "+10000000358")
        Screens.online(app)
        val bobSession = BackendTest.signIn("+10000000359")
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        val toBob = LinkedBlockingQueue<JsonObject>()
        bob.onReceive = { message -> if (message.action == "CREATE_MESSAGE") message.data?.asJsonObject?.let { toBob.add(it) } }
        bob.sendMessage(BlazeMessage("l1", "LIST_PENDING_MESSAGES"))
        val call = Robolectric.buildService(
            VoiceCallService::class.java,
            Intent(app, VoiceCallService::class.java).setAction(VoiceCallService.ACTION_OUTGOING_CALL)
                .putExtra(VoiceCallService.EXTRA_CONVERSATION_ID, UUID.randomUUID().toString()).putExtra(VoiceCallService.EXTRA_USER_ID, bobSession.userId),
        ).create().startCommand(0, 1).get()
        val offer = toBob.poll(15, TimeUnit.SECONDS)!!
        shadowOf(Looper.getMainLooper()).idle()
        val screen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val busy = JsonObject().apply {
            addProperty("conversation_id", offer["conversation_id"].asString)
            addProperty("user_id", bobSession.userId)
            addProperty("message_id", UUID.randomUUID().toString())
            addProperty("category", VoiceCallService.WEBRTC_AUDIO_BUSY)
            addProperty("quote_message_id", offer["message_id"].asString)
        }
        call.onStartCommand(Intent(VoiceCallService.ACTION_CALL_MESSAGE).putExtra(VoiceCallService.EXTRA_MESSAGE, busy.toString()), 0, 2)
        call.callExecutor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Busy" to false, screen.findViewById<TextView>(R.id.call_state)!!.text.toString() to screen.isFinishing)
        awaitState(call, CallService.CallState.STATE_IDLE)
        // The screen ends on the idle state, which is posted to it after the call's state is set.
        Screens.waitFor { screen.isFinishing }
        bob.disconnect()
    }

    @Test
    fun aGroupsCallButtonStartsItsGroupCallAndTheCallScreensHangUpLeavesTheRoom() {
        val alice = BackendTest.signInAndStore(app, "+10000000044")
        val groupId = UUID.randomUUID().toString()
        Executors.newSingleThreadExecutor().submit {
            MixinDatabase.getDatabase(app).conversationDao().updateConversation(ConversationSource(groupId, alice.userId, "GROUP", "Climbers",
                null, null, null, null, "2026-01-01T00:00:00Z", null, null, null, 0, 2, null, null, null, null))
        }.get()
        val chat = Screens.open(ConversationActivity.createIntent(app, groupId, null)) as AppCompatActivity
        val fragment = chat.supportFragmentManager.findFragmentByTag("ConversationFragment") as ConversationFragment
        Screens.waitFor { fragment.binding.actionBar.titleTv.text.toString() == "Climbers" }
        shadowOf(app).clearStartedServices()
        fragment.binding.actionBar.rightIb.performClick()
        val publish = callStart()
        assertEquals(GroupCallService::class.java.name to GroupCallService.ACTION_KRAKEN_PUBLISH, publish.component?.className to publish.action)
        val call = Robolectric.buildService(GroupCallService::class.java, publish).create().startCommand(0, 1).get()
        awaitState(call, CallService.CallState.STATE_CONNECTED)
        Screens.waitFor { call.users.isNotEmpty() }
        assertEquals(listOf(alice.userId), call.users.toList())

        shadowOf(Looper.getMainLooper()).idle()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == CallActivity::class.java.name }
        assertEquals(false, opened.getBooleanExtra(CallActivity.EXTRA_JOIN, true))
        // Connected, the call's notification reads so and offers leaving the room too.
        assertEquals("Connected", shadowOf(shadowOf(call).lastForegroundNotification).contentTitle.toString())
        val leave = shadowOf(call).lastForegroundNotification.actions.single()
        assertEquals(GroupCallService.ACTION_KRAKEN_END, shadowOf(leave.actionIntent).savedIntent.action)
        // Back in the chat while the call goes on, its call button opens the call's screen again; the call goes on.
        shadowOf(app).clearStartedServices()
        fragment.binding.actionBar.rightIb.performClick()
        call.onStartCommand(callStart(), 0, 2)
        var reopened: Intent? = null
        Screens.waitFor { reopened = shadowOf(app).nextStartedActivity ?: reopened; reopened?.component?.className == CallActivity::class.java.name }
        assertEquals(CallService.CallState.STATE_CONNECTED, call.callState.state)
        val screen = Robolectric.buildActivity(CallActivity::class.java, reopened).setup().get()
        shadowOf(app).clearStartedServices()
        screen.findViewById<View>(R.id.hangup)!!.performClick()
        val end = callStart()
        assertEquals(GroupCallService.ACTION_KRAKEN_END, end.action)
        call.onStartCommand(end, 0, 3)
        awaitState(call, CallService.CallState.STATE_IDLE)

        // The room the stand-in's call server keeps for the group is empty again.
        val bob = BackendTest.signIn("+10000000045")
        val socket = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bob.token("GET", "/", "") })
        val list = JsonObject().apply {
            addProperty("conversation_id", groupId)
            addProperty("message_id", UUID.randomUUID().toString())
            addProperty("category", "KRAKEN_LIST")
        }
        val answer = socket.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", list))!!
        val room = String(Base64.getDecoder().decode(answer.data!!.asJsonObject["data"].asString))
        assertEquals(0, JsonParser.parseString(room).asJsonObject.getAsJsonArray("peers").size())
        socket.disconnect()
    }

    @Test
    fun aGroupsCallWithUsersIsJoinedAndItsUsersFollowThePeersMessages() {
        val alice = BackendTest.signInAndStore(app, "+10000000356")
        Screens.online(app)
        val bobSession = BackendTest.signIn("+10000000357")
        val messages = Screens.openHomeAndItsMessageService(app)
        val groupId = UUID.randomUUID().toString()
        // Bob is in the group's call already: he published his offer to the call server.
        val bob = ChatWebSocket(OkHttpClient(), authorization = { "Bearer " + bobSession.token("GET", "/", "") })
        var offer: SessionDescription? = null
        RtcClient().createOffer({ offer = it })
        fun kraken(category: String, fill: JsonObject.() -> Unit) = bob.sendMessage(BlazeMessage(UUID.randomUUID().toString(), "CREATE_MESSAGE", JsonObject().apply {
            addProperty("conversation_id", groupId)
            addProperty("message_id", UUID.randomUUID().toString())
            addProperty("category", category)
            fill()
        }))!!
        val jsep = JsonObject().apply { addProperty("type", "offer"); addProperty("sdp", offer!!.description) }
        val published = kraken("KRAKEN_PUBLISH") { addProperty("jsep", Base64.getEncoder().encodeToString(jsep.toString().toByteArray())) }
        val track = JsonParser.parseString(String(Base64.getDecoder().decode(published.data!!.asJsonObject["data"].asString))).asJsonObject["track_id"].asString

        shadowOf(app).clearStartedServices()
        GroupCallService.publish(app, groupId)
        val call = Robolectric.buildService(GroupCallService::class.java, callStart()).create().startCommand(0, 1).get()
        awaitState(call, CallService.CallState.STATE_CONNECTED)
        Screens.waitFor { call.users.size == 2 }
        assertEquals(listOf(bobSession.userId, alice.userId), call.users.toList())
        shadowOf(Looper.getMainLooper()).idle()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == CallActivity::class.java.name }
        assertEquals(true, opened.getBooleanExtra(CallActivity.EXTRA_JOIN, false))
        // The call's notification, tapped, opens the screen joining too (it shows Connecting, not Calling, until connected).
        assertEquals(true, shadowOf(shadowOf(call).lastForegroundNotification.contentIntent).savedIntent.getBooleanExtra(CallActivity.EXTRA_JOIN, false))

        // Bob leaves: his KRAKEN_END reaches alice's message service, which has her call list its users anew.
        kraken("KRAKEN_END") { addProperty("track_id", track) }
        var started: Intent? = null
        Screens.waitFor { started = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == GroupCallService.ACTION_KRAKEN_MESSAGE }; started != null }
        call.onStartCommand(started, 0, 2)
        Screens.waitFor { call.users.toList() == listOf(alice.userId) }
        call.onStartCommand(Intent(GroupCallService.ACTION_KRAKEN_END), 0, 3)
        awaitState(call, CallService.CallState.STATE_IDLE)
        messages.destroy()
        bob.disconnect()
    }

    @Test
    fun theCallScreensSpeakerSwitchesTheCallsAudioRoute() {
        BackendTest.signInAndStore(app, "+10000000352")
        val bob = BackendTest.signIn("+10000000353")
        // The phone's built-in earpiece and speaker, which Robolectric's audio manager lacks.
        val audio = app.getSystemService(AudioManager::class.java)!!
        val devices = listOf(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
            .map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() }
        shadowOf(audio).setOutputDevices(devices)
        shadowOf(audio).setAvailableCommunicationDevices(devices)
        val call = ring(bob.userId)
        val screen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The screen's answer button answers the ringing call.
        shadowOf(app).clearStartedServices()
        screen.findViewById<View>(R.id.answer)!!.apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        call.onStartCommand(callStart(), 0, 2)
        awaitState(call, CallService.CallState.STATE_CONNECTED)
        awaitRoute(audio, AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)

        for ((startId, route) in listOf(3 to AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 4 to AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)) {
            shadowOf(app).clearStartedServices()
            screen.findViewById<View>(R.id.speaker)!!.performClick()
            call.onStartCommand(callStart(), 0, startId)
            awaitRoute(audio, route)
        }
        // The screen's mute turns the call's microphone track off.
        shadowOf(app).clearStartedServices()
        screen.findViewById<View>(R.id.mute)!!.performClick()
        call.onStartCommand(callStart(), 0, 5)
        Screens.waitFor { call.rtcClient.statsReport(null).contains("audio=off") }
        // Hanging up gives the audio back as it was before the call.
        call.onStartCommand(Intent(VoiceCallService.ACTION_LOCAL_END), 0, 6)
        awaitState(call, CallService.CallState.STATE_IDLE)
        assertEquals(null to AudioManager.MODE_NORMAL, audio.communicationDevice to audio.mode)
    }

    @Test
    fun aMuteTappedBeforeARotationShowsMutedOnTheRotatedScreen() {
        BackendTest.signInAndStore(app, "+10000000592")
        val bob = BackendTest.signIn("+10000000593")
        val call = ring(bob.userId)
        call.onStartCommand(Intent(VoiceCallService.ACTION_ANSWER_CALL), 0, 2)
        awaitState(call, CallService.CallState.STATE_CONNECTED)
        val controller = Robolectric.buildActivity(CallActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Mute is tapped, and the screen turns before the call's thread takes the tap.
        shadowOf(app).clearStartedServices()
        controller.get().findViewById<View>(R.id.mute)!!.performClick()
        val mute = callStart()
        controller.recreate()
        call.onStartCommand(mute, 0, 3)
        Screens.waitFor { !call.callState.audioEnabled }
        // The screen is told once the call's thread posts the state, just after it set the switch.
        Screens.waitFor { controller.get().findViewById<android.widget.CompoundButton>(R.id.mute)!!.isChecked }
        call.onStartCommand(Intent(VoiceCallService.ACTION_LOCAL_END), 0, 4)
        awaitState(call, CallService.CallState.STATE_IDLE)
    }

    @Test
    fun aHeadsetFoundWhenBluetoothComesOnTakesTheCallsAudio() {
        BackendTest.signInAndStore(app, "+10000000354")
        val bob = BackendTest.signIn("+10000000355")
        val audio = app.getSystemService(AudioManager::class.java)!!
        devices(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        val call = ring(bob.userId)
        call.onStartCommand(Intent(VoiceCallService.ACTION_ANSWER_CALL), 0, 2)
        awaitState(call, CallService.CallState.STATE_CONNECTED)
        awaitRoute(audio, AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)
        // Bluetooth is turned on and its headset is there (no device callback told of it): the adapter's broadcast brings it in.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        devices(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        shadowOf(Looper.getMainLooper()).idle()
        awaitRoute(audio, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
        call.onStartCommand(Intent(VoiceCallService.ACTION_LOCAL_END), 0, 3)
        awaitState(call, CallService.CallState.STATE_IDLE)
    }

    @Test
    fun aBluetoothHeadsetLostDuringTheCallGivesItsAudioBackToTheEarpiece() {
        BackendTest.signInAndStore(app, "+10000000856")
        val bob = BackendTest.signIn("+10000000857")
        val audio = app.getSystemService(AudioManager::class.java)!!
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        devices(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
        val call = ring(bob.userId)
        call.onStartCommand(Intent(VoiceCallService.ACTION_ANSWER_CALL), 0, 2)
        awaitState(call, CallService.CallState.STATE_CONNECTED)
        awaitRoute(audio, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
        // The headset disconnects (no device callback told of it): the headset profile's broadcast moves the audio.
        devices(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        app.sendBroadcast(Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        awaitRoute(audio, AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)
        call.onStartCommand(Intent(VoiceCallService.ACTION_LOCAL_END), 0, 3)
        awaitState(call, CallService.CallState.STATE_IDLE)
    }

    @Test
    fun aWiredHeadsetPluggedInTakesTheCallsAudioAndSpeakerOffGoesBackToIt() {
        BackendTest.signInAndStore(app, "+10000000590")
        val bob = BackendTest.signIn("+10000000591")
        val audio = app.getSystemService(AudioManager::class.java)!!
        devices(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        val call = ring(bob.userId)
        call.onStartCommand(Intent(VoiceCallService.ACTION_ANSWER_CALL), 0, 2)
        awaitState(call, CallService.CallState.STATE_CONNECTED)
        awaitRoute(audio, AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)
        // A headset is plugged in: its broadcast moves the call's audio to it.
        devices(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_WIRED_HEADSET)
        app.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1))
        shadowOf(Looper.getMainLooper()).idle()
        awaitRoute(audio, AudioDeviceInfo.TYPE_WIRED_HEADSET)
        // The speaker on, then off again: off goes back to the headset, not the earpiece.
        for ((startId, route) in listOf(3 to AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 4 to AudioDeviceInfo.TYPE_WIRED_HEADSET)) {
            call.onStartCommand(Intent(CallService.ACTION_SPEAKERPHONE).putExtra(CallService.EXTRA_SPEAKERPHONE, startId == 3), 0, startId)
            awaitRoute(audio, route)
        }
        call.onStartCommand(Intent(VoiceCallService.ACTION_LOCAL_END), 0, 5)
        awaitState(call, CallService.CallState.STATE_IDLE)
    }

    /** A voice call offered by the given user rings on a new VoiceCallService; its screen's intent is the next started activity. */
    /** The next start of a call service the app asked for (another service's start, as the message service's, is passed over). */
    private fun callStart() = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className in setOf(VoiceCallService::class.java.name, GroupCallService::class.java.name) }

    private fun ring(from: String): VoiceCallService {
        val call = Robolectric.buildService(VoiceCallService::class.java).create().get()
        var offer: SessionDescription? = null
        RtcClient().createOffer({ offer = it })
        val message = JsonObject().apply {
            addProperty("conversation_id", UUID.randomUUID().toString())
            addProperty("user_id", from)
            addProperty("message_id", UUID.randomUUID().toString())
            addProperty("category", VoiceCallService.WEBRTC_AUDIO_OFFER)
            addProperty("data", Base64.getEncoder().encodeToString(call.serializer().toJson(offer!!).toByteArray()))
        }
        call.onStartCommand(Intent(VoiceCallService.ACTION_CALL_MESSAGE).putExtra(VoiceCallService.EXTRA_MESSAGE, message.toString()), 0, 1)
        awaitState(call, CallService.CallState.STATE_RINGING)
        // Its notification and call screen are posted to the main thread just after the state is set.
        Screens.waitFor { shadowOf(call).lastForegroundNotification != null }
        return call
    }

    /** The audio devices the system offers (outputs and communication devices). */
    private fun devices(vararg types: Int) {
        val audio = app.getSystemService(AudioManager::class.java)!!
        types.map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() }
            .also { shadowOf(audio).setOutputDevices(it); shadowOf(audio).setAvailableCommunicationDevices(it) }
    }

    private fun awaitRoute(audio: AudioManager, type: Int) {
        Screens.waitFor { audio.communicationDevice?.type == type }
        assertEquals(type, audio.communicationDevice?.type)
    }

    private fun awaitState(call: CallService, state: CallService.CallState) {
        Screens.waitFor { call.callState.state == state }
        assertEquals(state, call.callState.state)
    }
}
