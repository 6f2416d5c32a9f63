package one.mixin.android.webrtc

import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.lifecycle.LifecycleService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import one.mixin.android.R
import one.mixin.android.extension.AudioSwitchManager
import one.mixin.android.ui.call.CallActivity
import one.mixin.android.job.MixinJobManager
import unnamed.AccountService
import unnamed.AppLogger
import unnamed.NotificationAction

/**
 * Base of the call services (VoiceCallService, GroupCallService): the injected call state, audio
 * routing and job manager, and the call's WebRTC client. The subclasses handle their own intents in
 * handleIntent and hang up in disconnect. Intents are handled one at a time on the call's own
 * thread, [callExecutor].
 */
abstract class CallService : LifecycleService() {

    /** The steps of a call; observers compare them by order (dialing/ringing come before answering). */
    enum class CallState {
        STATE_IDLE,
        STATE_DIALING,
        STATE_RINGING,
        STATE_ANSWERING,
        STATE_CONNECTED,
        STATE_BUSY,
    }

    lateinit var audioSwitch: AudioSwitchManager

    lateinit var jobManager: MixinJobManager

    lateinit var accountService: AccountService

    lateinit var callState: one.mixin.android.vo.CallState

    val rtcClient: RtcClient by lazy { RtcClient() }

    fun callState(): one.mixin.android.vo.CallState = callState

    /**
     * The call's thread: every intent, the WebRTC callbacks they start and the call's timers run on
     * it in turn.
     */
    val callExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /** The notification and the call screen are handled on the main thread, in the order the call posts them. */
    protected val mainHandler = Handler(Looper.getMainLooper())

    /** The start whose intent the call thread took last: a call's end stops the service for it, not for a start still queued. */
    @Volatile
    private var handledStartId = 0

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A service left with no call of its own (a stray message of no current call, a busy
        // answer) stops again, as at the end of a call.
        if (intent != null) callExecutor.execute { handledStartId = startId; dispatch(intent); if (!hasCall()) mainHandler.post { stopSelf(startId) } }
        return START_NOT_STICKY
    }

    /**
     * The subclass's own actions first, then the common ones (the body of TaskRunnable4's branch
     * 19, which stays out of the build for its other branches). Everything except disconnect is
     * ignored while the call is idle.
     */
    private fun dispatch(intent: Intent) {
        if (handleIntent(intent)) return
        when (intent.action) {
            ACTION_CALL_DISCONNECT -> disconnect()
            ACTION_REPORT ->
                if (!callState.isIdle()) {
                    AppLogger.e("${rtcClient.statsReport(null)}\n${audioSwitch.dump()}")
                }
            ACTION_SPEAKERPHONE ->
                if (!callState.isIdle()) {
                    intent.extras?.let {
                        val speakerOn = it.getBoolean(EXTRA_SPEAKERPHONE)
                        callState.setSpeakerphone(speakerOn)
                        audioSwitch.setSpeakerOn(speakerOn)
                    }
                }
            ACTION_MUTE_AUDIO ->
                if (!callState.isIdle()) {
                    intent.extras?.let {
                        // mute=true turns audio off.
                        val audioOn = !it.getBoolean(EXTRA_MUTE)
                        callState.setAudioOn(audioOn)
                        rtcClient.enableAudio(audioOn)
                    }
                }
        }
    }

    /**
     * The call's foreground notification: its title and its actions (CallNotificationHelper makes
     * them for the service's own class: answer, decline, hang up); a tap opens the call screen,
     * joining (extra_join) as its other openers do for a joined group call. Called on the main thread.
     */
    fun notifyCall(title: Int, vararg actions: NotificationAction, join: Boolean = false) {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_CALL, NotificationManagerCompat.IMPORTANCE_HIGH).setName(getString(R.string.Calls)).build(),
        )
        val builder = NotificationCompat.Builder(this, CHANNEL_CALL)
            .setSmallIcon(android.R.drawable.sym_action_call)
            .setContentTitle(getString(title))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setContentIntent(
                PendingIntent.getActivity(this, 0, Intent(this, CallActivity::class.java).putExtra(CallActivity.EXTRA_JOIN, join), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
            )
        actions.forEach { builder.addAction(it) }
        startForeground(ID_CALL_NOTIFICATION, builder.build())
    }

    override fun onDestroy() {
        callExecutor.shutdown()
        super.onDestroy()
    }

    /** Handles the subclass's own actions; false when the intent is left to the common ones. */
    abstract fun handleIntent(intent: Intent): Boolean

    /** Whether this service's own call is on (the call state is shared by both services). */
    abstract fun hasCall(): Boolean

    /** Hangs up: the connection is closed, the call goes back to idle and the service stops (unless a call came since). */
    open fun disconnect() {
        rtcClient.close()
        callState.reset()
        val startId = handledStartId
        mainHandler.post { if (!hasCall()) { ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE); stopSelf(startId) } }
    }

    companion object {
        const val ACTION_CALL_DISCONNECT = "call_disconnect"
        const val ACTION_REPORT = "report"
        const val ACTION_SPEAKERPHONE = "speakerphone"
        const val ACTION_MUTE_AUDIO = "mute_audio"
        const val EXTRA_SPEAKERPHONE = "speakerphone"
        const val EXTRA_MUTE = "mute"

        const val CHANNEL_CALL = "channel_call"
        const val ID_CALL_NOTIFICATION = 313
    }
}
