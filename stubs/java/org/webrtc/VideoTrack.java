// Stand-in for org.webrtc.VideoTrack of the WebRTC engine (can't be had here): a video track and
// the native sinks attached to it.
package org.webrtc;

import java.util.IdentityHashMap;
import java.util.Map;

public class VideoTrack extends MediaStreamTrack {
    private final Map<VideoSink, Long> sinks = new IdentityHashMap<>();

    public VideoTrack(long nativeTrack) {
        super(nativeTrack);
    }

    /** Engine lambda body: detaches and frees the native sink behind the pointer. */
    public static void h(VideoTrack track, long nativeSink) {
        Object sink = NativeObjects.get(nativeSink);
        synchronized (track.sinks) {
            track.sinks.remove(sink);
        }
        NativeObjects.release(nativeSink);
    }

    @Override
    public void dispose() {
        synchronized (sinks) {
            for (Long pointer : sinks.values()) {
                NativeObjects.release(pointer);
            }
            sinks.clear();
        }
        super.dispose();
    }
}
