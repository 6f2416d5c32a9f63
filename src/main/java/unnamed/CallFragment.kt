package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import dagger.hilt.EntryPoints
import one.mixin.android.R
import one.mixin.android.webrtc.CallService
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.webrtc.VoiceCallService

/**
 * The call screen's page (CallActivity): the step of the current call from the app's call state,
 * answer while a voice call rings, hang up, speaker and mute. Each button goes to the call's
 * service (VoiceCallService or GroupCallService) as an intent; the page follows the call state and
 * closes the screen once the call is back to idle.
 */
class CallFragment : androidx.fragment.app.Fragment() {

    lateinit var callState: one.mixin.android.vo.CallState

    /** Set when the user answered, until the call reaches ANSWERING (the answer button stays hidden). */
    @JvmField
    var awaitingAnswer = false

    /** The last step the page showed; steps come forward only. */
    @JvmField
    var lastState: CallService.CallState = CallService.CallState.STATE_IDLE

    lateinit var contentView: View

    private lateinit var stateView: TextView
    private lateinit var answerView: View
    private lateinit var speakerView: CompoundButton
    private lateinit var muteView: CompoundButton

    fun callState(): one.mixin.android.vo.CallState = callState

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, CallFragmentInjector::class.java).injectCallFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentView = inflater.inflate(R.layout.fragment_call, container, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        stateView = view.findViewById<TextView>(R.id.call_state)!!
        answerView = view.findViewById<View>(R.id.answer)!!
        speakerView = view.findViewById<CompoundButton>(R.id.speaker)!!
        muteView = view.findViewById<CompoundButton>(R.id.mute)!!
        answerView.setOnClickListener { answer() }
        view.findViewById<View>(R.id.hangup)!!.setOnClickListener { hangUp() }
        speakerView.setOnClickListener { setSpeakerphone(speakerView.isChecked) }
        muteView.setOnClickListener { setMuted(muteView.isChecked) }
        // The LiveData's value is posted; the page reads the step the call thread set last.
        callState.observe(viewLifecycleOwner) { onCallState(callState.state) }
        refreshUi()
    }

    private fun onCallState(currentState: CallService.CallState) {
        if (awaitingAnswer && currentState >= CallService.CallState.STATE_ANSWERING) {
            awaitingAnswer = false
        }
        if (currentState == CallService.CallState.STATE_IDLE) {
            activity?.finish()
            return
        }
        if (currentState > lastState) lastState = currentState
        refreshUi()
    }

    fun refreshUi() {
        val state = callState.state
        stateView.setText(
            when (state) {
                // Joining a group's ongoing call calls no one: it connects.
                CallService.CallState.STATE_DIALING -> if (arguments?.getBoolean(ARGS_JOIN) == true) R.string.Connecting else R.string.Calling
                CallService.CallState.STATE_RINGING -> R.string.Incoming_call
                CallService.CallState.STATE_ANSWERING -> R.string.Connecting
                CallService.CallState.STATE_CONNECTED -> R.string.Connected
                CallService.CallState.STATE_BUSY -> R.string.Busy
                CallService.CallState.STATE_IDLE -> R.string.Call_ended
            },
        )
        answerView.visibility = if (state == CallService.CallState.STATE_RINGING && !awaitingAnswer) View.VISIBLE else View.GONE
        speakerView.isChecked = callState.speakerOn
        muteView.isChecked = !callState.audioEnabled
    }

    /** Answers the ringing voice call. */
    fun answer() {
        val context = requireContext()
        awaitingAnswer = true
        context.startService(Intent(context, VoiceCallService::class.java).setAction(VoiceCallService.ACTION_ANSWER_CALL))
        refreshUi()
    }

    /** Ends the call (a group call leaves the room, a voice call is cancelled, declined or ended) and closes the screen. */
    fun hangUp() {
        val context = requireContext()
        if (callState.isGroupCall()) {
            context.startService(Intent(context, GroupCallService::class.java).setAction(GroupCallService.ACTION_KRAKEN_END))
        } else if (callState.isVoiceCall()) {
            VoiceCallService.localEnd(context)
        }
        activity?.finish()
    }

    /** Only group and voice calls get the intent; any other call state leaves the speaker unchanged. */
    fun setSpeakerphone(isSpeaker: Boolean) {
        sendToCall(CallService.ACTION_SPEAKERPHONE) { it.putExtra(CallService.EXTRA_SPEAKERPHONE, isSpeaker) }
    }

    /** A group call takes priority over a voice call, and when neither is active no intent is sent. */
    fun setMuted(mute: Boolean) {
        sendToCall(CallService.ACTION_MUTE_AUDIO) { it.putExtra(CallService.EXTRA_MUTE, mute) }
    }

    private fun sendToCall(action: String, extras: (Intent) -> Unit) {
        val context = requireContext()
        val service = when {
            callState.isGroupCall() -> GroupCallService::class.java
            callState.isVoiceCall() -> VoiceCallService::class.java
            else -> return
        }
        context.startService(Intent(context, service).setAction(action).also(extras))
    }

    companion object {
        const val TAG = "CallFragment"
        private const val ARGS_JOIN = "join"

        /** join: opened to join a conversation's group call (CallActivity's extra_join). */
        @JvmStatic
        fun newInstance(join: Boolean): CallFragment =
            CallFragment().apply { arguments = Bundle().apply { putBoolean(ARGS_JOIN, join) } }
    }
}
