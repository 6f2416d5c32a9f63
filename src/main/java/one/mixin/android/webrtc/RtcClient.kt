package one.mixin.android.webrtc

import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStatsReport
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * The call's WebRTC side: one peer connection with the local audio stream, the offer/answer
 * exchange (the local description is handed to the caller, which sends it as KRAKEN_PUBLISH /
 * KRAKEN_ANSWER / KRAKEN_RESTART), remote ICE candidates (kept until the remote description is
 * set), muting and a stats report. Runs on the WebRTC stand-in (stubs/java/org/webrtc).
 */
class RtcClient {
    private val factory: PeerConnectionFactory by lazy { PeerConnectionFactory() }

    var peerConnection: PeerConnection? = null
        private set

    private var localStream: MediaStream? = null
    private var audioTrack: MediaStreamTrack? = null
    private var audioEnabled = true
    private var lastReport: RTCStatsReport? = null
    private val pendingCandidates = ArrayList<IceCandidate>()

    /** The open peer connection, made (with the local audio track) when there is none or it is closed. */
    private fun connection(): PeerConnection {
        peerConnection?.let {
            if (it.connectionState() != PeerConnection.PeerConnectionState.CLOSED) return it
            // Disposing the connection disposes its local stream and the stream's track.
            it.dispose()
        }
        val pc = factory.createPeerConnection()
        val stream = factory.createLocalMediaStream(LOCAL_STREAM_ID)
        val track = factory.createAudioTrack(AUDIO_TRACK_ID)
        track.setEnabled(audioEnabled)
        stream.addTrack(track)
        pc.addStream(stream)
        localStream = stream
        audioTrack = track
        peerConnection = pc
        return pc
    }

    /** Creates an offer, sets it as the local description and hands it to onLocalDescription. */
    fun createOffer(
        onLocalDescription: (SessionDescription) -> Unit,
        onFailure: ((String) -> Unit)? = null,
    ) {
        val pc = connection()
        pc.createOffer(
            object : SdpObserverAdapter(onFailure) {
                override fun onCreateSuccess(sdp: SessionDescription) {
                    pc.setLocalDescription(SetObserver(onFailure) { onLocalDescription(sdp) }, sdp)
                }
            },
            audioConstraints(),
        )
    }

    /**
     * Sets the remote offer, creates the answer, sets it as the local description and hands it to
     * onLocalDescription.
     */
    fun createAnswer(
        remoteOffer: SessionDescription,
        onLocalDescription: (SessionDescription) -> Unit,
        onFailure: ((String) -> Unit)? = null,
    ) {
        val pc = connection()
        pc.setRemoteDescription(
            SetObserver(onFailure) {
                drainCandidates(pc)
                pc.createAnswer(
                    object : SdpObserverAdapter(onFailure) {
                        override fun onCreateSuccess(sdp: SessionDescription) {
                            pc.setLocalDescription(SetObserver(onFailure) { onLocalDescription(sdp) }, sdp)
                        }
                    },
                    audioConstraints(),
                )
            },
            remoteOffer,
        )
    }

    /** Sets the peer's answer to our offer as the remote description. */
    fun setAnswerSdp(answer: SessionDescription, onFailure: ((String) -> Unit)? = null) {
        val pc = peerConnection ?: return
        pc.setRemoteDescription(SetObserver(onFailure) { drainCandidates(pc) }, answer)
    }

    /** Adds a remote candidate, or keeps it until the remote description is set. */
    fun addIceCandidate(candidate: IceCandidate) {
        val pc = peerConnection
        if (pc == null || pc.remoteDescription == null) {
            synchronized(pendingCandidates) { pendingCandidates.add(candidate) }
            return
        }
        pc.addIceCandidate(candidate)
    }

    private fun drainCandidates(pc: PeerConnection) {
        val candidates = synchronized(pendingCandidates) {
            ArrayList(pendingCandidates).also { pendingCandidates.clear() }
        }
        candidates.forEach { pc.addIceCandidate(it) }
    }

    /** Turns the local audio track on or off (mute). */
    fun enableAudio(enabled: Boolean) {
        audioEnabled = enabled
        audioTrack?.setEnabled(enabled)
    }

    /**
     * A text report of the connection (states, audio on/off and the last stats the engine gave);
     * fresh stats are asked for, and onReport, when given, gets the report made from them.
     */
    fun statsReport(onReport: ((String) -> Unit)?): String {
        peerConnection?.getStats { report ->
            lastReport = report
            onReport?.invoke(report(report))
        }
        return report(lastReport)
    }

    private fun report(stats: RTCStatsReport?): String {
        val pc = peerConnection ?: return "RtcClient: no peer connection"
        return buildString {
            append("RtcClient: connection=").append(pc.connectionState())
            append(", ice=").append(pc.iceConnectionState())
            append(", signaling=").append(pc.signalingState())
            append(", audio=").append(if (audioEnabled) "on" else "off")
            if (stats != null) append('\n').append(stats)
        }
    }

    /** Closes and releases the peer connection and the local stream; a later offer starts afresh. */
    fun close() {
        peerConnection?.dispose()
        peerConnection = null
        audioTrack = null
        audioEnabled = true
        localStream = null
        lastReport = null
        synchronized(pendingCandidates) { pendingCandidates.clear() }
    }

    private fun audioConstraints() =
        MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"))
        }

    private abstract class SdpObserverAdapter(private val onFailure: ((String) -> Unit)?) : SdpObserver {
        override fun onSetSuccess() {}

        override fun onCreateFailure(error: String) {
            onFailure?.invoke(error)
        }

        override fun onSetFailure(error: String) {
            onFailure?.invoke(error)
        }
    }

    private class SetObserver(
        onFailure: ((String) -> Unit)?,
        private val onSet: () -> Unit,
    ) : SdpObserverAdapter(onFailure) {
        override fun onCreateSuccess(sdp: SessionDescription) {}

        override fun onSetSuccess() {
            onSet()
        }
    }

    companion object {
        const val LOCAL_STREAM_ID = "ARDAMS"
        const val AUDIO_TRACK_ID = "ARDAMSa0"
    }
}
