package one.mixin.android.webrtc

import android.content.Intent
import androidx.lifecycle.LifecycleService
import one.mixin.android.extension.AudioSwitchManager
import one.mixin.android.job.MixinJobManager
import unnamed.AccountService

/**
 * Base of the call services (VoiceCallService, GroupCallService): the injected call state, audio
 * routing and job manager, and the call's WebRTC client. The subclasses handle their own intents in
 * handleIntent and hang up in disconnect.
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

    /** Handles the subclass's own actions; false when the intent is left to the common ones. */
    abstract fun handleIntent(intent: Intent): Boolean

    /** Hangs up: the connection is closed and the call goes back to idle. */
    open fun disconnect() {
        rtcClient.close()
        callState.reset()
    }
}
