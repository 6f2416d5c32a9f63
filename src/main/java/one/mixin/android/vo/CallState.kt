package one.mixin.android.vo

import androidx.lifecycle.LiveData
import one.mixin.android.webrtc.CallService

/**
 * The app-wide state of the current call, observed by the call screens: its step
 * (CallService.CallState, the LiveData value), whether it is a one-to-one voice call or a group
 * call, and the speakerphone and microphone switches.
 */
class CallState : LiveData<CallService.CallState>(CallService.CallState.STATE_IDLE) {

    enum class CallType { None, Voice, Group }

    var callType: CallType = CallType.None

    /** The conversation the call is in, null while idle. */
    var conversationId: String? = null

    var speakerOn: Boolean = false
        private set

    var audioEnabled: Boolean = true
        private set

    /** The current step, set at once by the call's thread (observers get it posted). */
    @Volatile
    var state: CallService.CallState = CallService.CallState.STATE_IDLE
        private set

    fun isIdle(): Boolean = state == CallService.CallState.STATE_IDLE

    fun isConnected(): Boolean = state == CallService.CallState.STATE_CONNECTED

    fun isGroupCall(): Boolean = callType == CallType.Group && !isIdle()

    fun isVoiceCall(): Boolean = callType == CallType.Voice && !isIdle()

    /** The switches are set by the call's thread; the step is posted again so the screens show them (under the lock a new step takes, so no older step is posted after it). */
    @Synchronized
    fun setSpeakerphone(on: Boolean) {
        speakerOn = on
        postValue(state)
    }

    @Synchronized
    fun setAudioOn(on: Boolean) {
        audioEnabled = on
        postValue(state)
    }

    /** Moves the call to the given step (from any thread). */
    @Synchronized
    fun setCallState(newState: CallService.CallState) {
        state = newState
        postValue(newState)
    }

    /** Back to idle: no call type, no conversation, speaker off and microphone on. */
    @Synchronized
    fun reset() {
        callType = CallType.None
        conversationId = null
        speakerOn = false
        audioEnabled = true
        state = CallService.CallState.STATE_IDLE
        postValue(CallService.CallState.STATE_IDLE)
    }
}
