// Stand-in for org.webrtc.PeerConnectionFactory of the WebRTC engine (can't be had here). Only the
// engine lambda bodies the app's PeerConnectionFactoryCall names: the codecs the engine can send
// (l) and receive (f) for a media type. The stand-in offers Opus for audio and VP8 for video.
package org.webrtc;

import java.util.Collections;
import java.util.List;

public class PeerConnectionFactory {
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
