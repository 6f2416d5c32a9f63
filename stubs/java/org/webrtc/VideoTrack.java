// Stand-in for org.webrtc.VideoTrack of the WebRTC engine (can't be had here): a video track whose
// sinks receive the frames its source captures (the stand-in's sources deliver frames only when
// the app pushes them).
package org.webrtc;

import java.util.IdentityHashMap;
import java.util.Map;

public class VideoTrack extends MediaStreamTrack {
    private final Map<VideoSink, Long> sinks = new IdentityHashMap<>();

    public VideoTrack(long nativeTrack) {
        super(nativeTrack);
    }

    public void addSink(VideoSink sink) {
        synchronized (sinks) {
            if (!sinks.containsKey(sink)) {
                sinks.put(sink, NativeObjects.put(sink));
            }
        }
    }

    public void removeSink(VideoSink sink) {
        Long pointer;
        synchronized (sinks) {
            pointer = sinks.remove(sink);
        }
        if (pointer != null) {
            h(this, pointer);
        }
    }

    /** Hands a frame to every sink of this track. */
    public void deliver(VideoFrame frame) {
        VideoSink[] targets;
        synchronized (sinks) {
            targets = sinks.keySet().toArray(new VideoSink[0]);
        }
        for (VideoSink sink : targets) {
            sink.onFrame(frame);
        }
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
