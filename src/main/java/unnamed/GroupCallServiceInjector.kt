package unnamed

import one.mixin.android.webrtc.GroupCallService

/** The service component's injection of GroupCallService (its generated injector interface). */
interface GroupCallServiceInjector {
    fun injectGroupCallService(groupCallService: GroupCallService)
}
