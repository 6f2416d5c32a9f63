// Stand-in for org.webrtc.PeerConnection of the WebRTC engine (can't be had here). It keeps the
// connection's states, descriptions, streams and receivers in Java; the stand-in never sends media.
// The static one-letter methods are the engine's lambda bodies, run under the connection's native
// pointer by the app's lambda classes (PeerConnectionTask, StatsCollectorRunnable, ...):
//   j/R local/remote description, e/u/S/h signalling/ICE/connection/gathering state,
//   l receivers, Q local streams, b native pointer, p closed?, G ICE restart count;
//   d close, k dispose, M restart ICE; s/x release observer / remove stream by pointer,
//   B attach native observer; t/L/A stats of the connection / of one sender / of one receiver;
//   I create a data channel.
// Offer/answer: createOffer/createAnswer build an SDP from the local streams (one audio section,
// plus video when asked), setLocalDescription/setRemoteDescription move the signalling state as
// the engine does, and once both descriptions are set the connection counts as connected (there is
// no transport).
package org.webrtc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers every call synchronously on the caller's thread: createOffer, createAnswer,
 * setLocalDescription, setRemoteDescription and getStats call their observer or callback before
 * returning. The engine runs these asynchronously and reports from its own signalling thread, so
 * code that expects the callback to come later, or on another thread, sees a different order here.
 */
public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    private final long nativePeerConnection;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<RtpReceiver> receivers = new ArrayList<>();
    private final List<Long> observers = new ArrayList<>();
    private volatile Object localDescription;
    private volatile Object remoteDescription;
    private volatile SignalingState signalingState = SignalingState.STABLE;
    private volatile IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private volatile IceGatheringState iceGatheringState = IceGatheringState.NEW;
    private volatile PeerConnectionState connectionState = PeerConnectionState.NEW;
    private volatile boolean closed;
    private volatile int iceRestarts;
    private int sessionVersion;

    public PeerConnection(long nativePeerConnection) {
        this.nativePeerConnection = nativePeerConnection;
    }

    public PeerConnectionState connectionState() {
        return (PeerConnectionState) S(this);
    }

    public SignalingState signalingState() {
        return (SignalingState) e(this);
    }

    public IceConnectionState iceConnectionState() {
        return (IceConnectionState) u(this);
    }

    public void close() {
        d(this);
    }

    public void dispose() {
        k(this);
    }

    public boolean addStream(MediaStream stream) {
        synchronized (localStreams) {
            if (closed || localStreams.contains(stream)) {
                return false;
            }
            localStreams.add(stream);
            return true;
        }
    }

    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        if (closed) {
            observer.onCreateFailure("peer connection is closed");
            return;
        }
        observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, buildSdp(constraints)));
    }

    public void createAnswer(SdpObserver observer, MediaConstraints constraints) {
        if (closed) {
            observer.onCreateFailure("peer connection is closed");
            return;
        }
        if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
            observer.onCreateFailure("no remote offer to answer (state " + signalingState + ")");
            return;
        }
        observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, buildSdp(constraints)));
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        String error = applyDescription(sdp, true);
        if (error == null) observer.onSetSuccess(); else observer.onSetFailure(error);
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        String error = applyDescription(sdp, false);
        if (error == null) observer.onSetSuccess(); else observer.onSetFailure(error);
    }

    public SessionDescription getRemoteDescription() {
        return (SessionDescription) R(this);
    }

    /** Keeps a remote candidate; false when there is no remote description yet or it is closed. */
    public boolean addIceCandidate(IceCandidate candidate) {
        // The candidate argument is ignored: nothing is stored or parsed. The engine parses the
        // candidate and can refuse a malformed one even when a remote description is set.
        return !closed && remoteDescription != null;
    }

    private String buildSdp(MediaConstraints constraints) {
        boolean video = constraints != null && "true".equals(constraints.find("OfferToReceiveVideo"));
        StringBuilder sb = new StringBuilder();
        sb.append("v=0\r\n")
            .append("o=- ").append(nativePeerConnection).append(' ').append(++sessionVersion).append(" IN IP4 127.0.0.1\r\n")
            .append("s=-\r\nt=0 0\r\n")
            .append("a=group:BUNDLE 0").append(video ? " 1" : "").append("\r\n");
        List<MediaStream> streams;
        synchronized (localStreams) {
            streams = new ArrayList<>(localStreams);
        }
        for (MediaStream stream : streams) {
            sb.append("a=msid-semantic: WMS ").append(stream.getId()).append("\r\n");
        }
        sb.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n");
        // The audio tracks the local streams carry, as the engine names them (a=msid:{stream} {track}).
        for (MediaStream stream : streams) {
            for (long track : MediaStream.stream(stream.getNativeMediaStream()).tracks) {
                MediaStreamTrack.NativeTrack nativeTrack = MediaStreamTrack.track(track);
                if (MediaStreamTrack.AUDIO_TRACK_KIND.equals(nativeTrack.kind)) sb.append("a=msid:").append(stream.getId()).append(' ').append(nativeTrack.id).append("\r\n");
            }
        }
        if (video) {
            sb.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\na=recvonly\r\na=rtpmap:96 VP8/90000\r\n");
        }
        return sb.toString();
    }

    /** Applies a local or remote description as the engine's signalling state machine does; an error text or null. */
    private synchronized String applyDescription(SessionDescription sdp, boolean local) {
        if (closed) {
            return "peer connection is closed";
        }
        if (sdp == null || sdp.description == null) {
            return "SessionDescription is NULL";
        }
        SignalingState state = signalingState;
        switch (sdp.type) {
            case OFFER:
                if (state != SignalingState.STABLE && state != (local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER)) {
                    return "Called in wrong state: " + state;
                }
                signalingState = local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
                break;
            case ANSWER:
            case PRANSWER:
                if (state != (local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER)
                        && state != (local ? SignalingState.HAVE_LOCAL_PRANSWER : SignalingState.HAVE_REMOTE_PRANSWER)) {
                    return "Called in wrong state: " + state;
                }
                signalingState = sdp.type == SessionDescription.Type.ANSWER ? SignalingState.STABLE
                        : (local ? SignalingState.HAVE_LOCAL_PRANSWER : SignalingState.HAVE_REMOTE_PRANSWER);
                break;
            case ROLLBACK:
                signalingState = SignalingState.STABLE;
                return null;
        }
        if (local) {
            localDescription = sdp;
            iceGatheringState = IceGatheringState.COMPLETE;
        } else {
            remoteDescription = sdp;
        }
        if (localDescription != null && remoteDescription != null && signalingState == SignalingState.STABLE) {
            // No transport in the stand-in: with both sides described the connection is up.
            iceConnectionState = IceConnectionState.CONNECTED;
            connectionState = PeerConnectionState.CONNECTED;
        } else if (connectionState == PeerConnectionState.NEW) {
            iceConnectionState = IceConnectionState.CHECKING;
            connectionState = PeerConnectionState.CONNECTING;
        }
        return null;
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        t(this, callback);
    }

    /** A new data channel named label on the connection; null once the connection is closed. */
    public static Object I(PeerConnection pc, String label, DataChannel.Init init) {
        if (pc.closed) {
            return null;
        }
        return new DataChannel(DataChannel.createNative(label, init));
    }

    public static Object j(PeerConnection pc) {
        return pc.localDescription;
    }

    public static Object R(PeerConnection pc) {
        return pc.remoteDescription;
    }

    public static Object e(PeerConnection pc) {
        return pc.signalingState;
    }

    public static Object u(PeerConnection pc) {
        return pc.iceConnectionState;
    }

    public static Object S(PeerConnection pc) {
        return pc.connectionState;
    }

    public static Object h(PeerConnection pc) {
        return pc.iceGatheringState;
    }

    public static Object l(PeerConnection pc) {
        synchronized (pc.receivers) {
            return new ArrayList<>(pc.receivers);
        }
    }

    public static Object Q(PeerConnection pc) {
        synchronized (pc.localStreams) {
            return new ArrayList<>(pc.localStreams);
        }
    }

    public static Object b(PeerConnection pc) {
        return pc.nativePeerConnection;
    }

    public static Object p(PeerConnection pc) {
        return pc.closed;
    }

    public static Object G(PeerConnection pc) {
        return pc.iceRestarts;
    }

    /**
     * Only the closed flag and the four state fields change. No observer is told, whereas the
     * engine reports each move to CLOSED to the connection's observer.
     */
    public static void d(PeerConnection pc) {
        pc.closed = true;
        pc.signalingState = SignalingState.CLOSED;
        pc.iceConnectionState = IceConnectionState.CLOSED;
        pc.connectionState = PeerConnectionState.CLOSED;
    }

    public static void k(PeerConnection pc) {
        d(pc);
        synchronized (pc.localStreams) {
            for (MediaStream stream : pc.localStreams) {
                stream.dispose();
            }
            pc.localStreams.clear();
        }
        synchronized (pc.receivers) {
            for (RtpReceiver receiver : pc.receivers) {
                receiver.dispose();
            }
            pc.receivers.clear();
        }
        synchronized (pc.observers) {
            for (Long observer : pc.observers) {
                NativeObjects.release(observer);
            }
            pc.observers.clear();
        }
        NativeObjects.release(pc.nativePeerConnection);
    }

    /**
     * Only counts the restart and resets gathering to NEW. The engine also marks negotiation as
     * needed, so that the next offer carries fresh ICE credentials.
     */
    public static void M(PeerConnection pc) {
        if (pc.closed) {
            return;
        }
        pc.iceRestarts++;
        pc.iceGatheringState = IceGatheringState.NEW;
    }

    public static void s(PeerConnection pc, long observer) {
        synchronized (pc.observers) {
            pc.observers.remove(Long.valueOf(observer));
        }
        NativeObjects.release(observer);
    }

    public static void x(PeerConnection pc, long nativeStream) {
        synchronized (pc.localStreams) {
            pc.localStreams.removeIf(stream -> stream.getNativeMediaStream() == nativeStream);
        }
    }

    public static Object B(PeerConnection pc, long nativeObserver) {
        if (pc.closed) {
            return Boolean.FALSE;
        }
        synchronized (pc.observers) {
            pc.observers.add(nativeObserver);
        }
        return Boolean.TRUE;
    }

    public static void t(PeerConnection pc, RTCStatsCollectorCallback callback) {
        // The report is built and delivered at once on the calling thread, with a single entry.
        // The engine gathers stats asynchronously and returns many entries: transports,
        // candidates, codecs and each RTP stream.
        callback.onStatsDelivered(report(pc, "peer-connection", null));
    }

    public static void L(PeerConnection pc, long nativeSender, RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(report(pc, "outbound-rtp", nativeSender));
    }

    public static void A(PeerConnection pc, long nativeReceiver, RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(report(pc, "inbound-rtp", nativeReceiver));
    }

    private static RTCStatsReport report(PeerConnection pc, String type, Long pointer) {
        long nowUs = System.currentTimeMillis() * 1000L;
        Map<String, Object> members = new LinkedHashMap<>();
        members.put("connectionState", pc.connectionState.name());
        members.put("iceConnectionState", pc.iceConnectionState.name());
        members.put("signalingState", pc.signalingState.name());
        // The stand-in carries no media, so no bytes or packets were sent or received.
        members.put("bytes", 0L);
        members.put("packets", 0L);
        String id = pointer == null ? "PC" + pc.nativePeerConnection : type + pointer;
        Map<String, RTCStats> stats = new LinkedHashMap<>();
        stats.put(id, new RTCStats(nowUs, type, id, members));
        return new RTCStatsReport(nowUs, stats);
    }
}
