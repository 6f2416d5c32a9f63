package unnamed

import one.mixin.android.webrtc.VoiceCallService

/** The service component's injection of VoiceCallService (its generated injector interface). */
interface VoiceCallServiceInjector {
    fun injectVoiceCallService(voiceCallService: VoiceCallService)
}
