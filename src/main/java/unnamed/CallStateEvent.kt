package unnamed

import org.webrtc.PeerConnection

/** A change of the group call's peer connection, handed to the call (GroupCallAction kind 1). */
data class CallStateEvent(val state: PeerConnection.PeerConnectionState)
