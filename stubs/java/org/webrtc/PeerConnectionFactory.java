// Stand-in for org.webrtc.PeerConnectionFactory of the WebRTC engine (can't be had here). Only the
// engine lambda bodies the app's PeerConnectionFactoryCall names: the codecs the engine can send
// (l) and receive (f) for a media type. The stand-in offers Opus for audio and VP8 for video.
// An instance makes peer connections, local streams and audio tracks as engine-side objects in
// the native objects table (the engine's builder and configuration are not modelled).
package org.webrtc;

import java.util.Collections;
import java.util.List;

public class PeerConnectionFactory {
    /** A new peer connection with no streams and no descriptions. */
    public PeerConnection createPeerConnection() {
        return new PeerConnection(NativeObjects.put("PeerConnection"));
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(MediaStream.createNative(label));
    }

    /** A live, enabled audio track (the stand-in captures nothing). */
    public MediaStreamTrack createAudioTrack(String id) {
        return new MediaStreamTrack(MediaStreamTrack.createNative(id, MediaStreamTrack.AUDIO_TRACK_KIND));
    }

    private static List<String> codecs(MediaStreamTrack.MediaType mediaType) {
        return mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO
            ? Collections.singletonList("opus")
            : Collections.singletonList("VP8");
    }

    /** Sender capabilities for the media type. */
    public static Object l(MediaStreamTrack.MediaType mediaType, long nativeFactory) {
        return codecs(mediaType);
    }

    /** Receiver capabilities for the media type. */
    public static Object f(MediaStreamTrack.MediaType mediaType, long nativeFactory) {
        return codecs(mediaType);
    }
}
