// Stand-in for org.webrtc.MediaStream of the WebRTC engine (can't be had here): a named group of
// audio and video tracks. The native stream is a NativeStream in NativeObjects; the static
// one-letter methods are the engine's lambda bodies run with native pointers (the app's lambda
// classes call them).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    /** The engine-side state of a stream: its id and the native pointers of its tracks. */
    public static final class NativeStream {
        public final String id;
        public final List<Long> tracks = new ArrayList<>();

        public NativeStream(String id) {
            this.id = id;
        }
    }

    public final List<MediaStreamTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    public final List<VideoTrack> preservedVideoTracks = new ArrayList<>();
    private long nativeStream;

    public MediaStream(long nativeStream) {
        this.nativeStream = nativeStream;
    }

    public static long createNative(String id) {
        return NativeObjects.put(new NativeStream(id));
    }

    static NativeStream stream(long pointer) {
        Object object = NativeObjects.get(pointer);
        if (!(object instanceof NativeStream)) {
            throw new IllegalStateException("MediaStream has been disposed.");
        }
        return (NativeStream) object;
    }

    public long getNativeMediaStream() {
        if (nativeStream == 0) {
            throw new IllegalStateException("MediaStream has been disposed.");
        }
        return nativeStream;
    }

    public String getId() {
        return (String) d(getNativeMediaStream());
    }

    /** Adds an audio track (the stand-in's factory makes audio tracks as plain MediaStreamTracks). */
    public boolean addTrack(MediaStreamTrack track) {
        NativeStream nativeStream = stream(getNativeMediaStream());
        long trackPointer = track.getNativeMediaStreamTrack();
        return !nativeStream.tracks.contains(trackPointer) && nativeStream.tracks.add(trackPointer) && audioTracks.add(track);
    }

    public void dispose() {
        if (nativeStream != 0) {
            h(this, nativeStream);
        }
    }

    /** Adds the track to the stream and to videoTracks. */
    public static Object c(MediaStream stream, VideoTrack track, long pointer) {
        return l(stream, track.getNativeMediaStreamTrack(), track, pointer);
    }

    /** Adds the track to the stream and keeps it in preservedVideoTracks. */
    public static Object m(MediaStream stream, VideoTrack track, long pointer) {
        NativeStream nativeStream = stream(pointer);
        long trackPointer = track.getNativeMediaStreamTrack();
        if (nativeStream.tracks.contains(trackPointer)) {
            return Boolean.FALSE;
        }
        nativeStream.tracks.add(trackPointer);
        stream.preservedVideoTracks.add(track);
        return Boolean.TRUE;
    }

    /** Removes the track from the stream, videoTracks and preservedVideoTracks. */
    public static Object b(MediaStream stream, VideoTrack track, long pointer) {
        return e(stream, track.getNativeMediaStreamTrack(), track, pointer);
    }

    /** Adds the track with the given native pointer. */
    public static Object l(MediaStream stream, long trackPointer, VideoTrack track, long pointer) {
        NativeStream nativeStream = stream(pointer);
        if (nativeStream.tracks.contains(trackPointer)) {
            return Boolean.FALSE;
        }
        nativeStream.tracks.add(trackPointer);
        stream.videoTracks.add(track);
        return Boolean.TRUE;
    }

    /** Removes the track with the given native pointer. */
    public static Object e(MediaStream stream, long trackPointer, VideoTrack track, long pointer) {
        NativeStream nativeStream = stream(pointer);
        boolean removed = nativeStream.tracks.remove(Long.valueOf(trackPointer));
        stream.videoTracks.remove(track);
        stream.preservedVideoTracks.remove(track);
        return removed;
    }

    /** The stream's id. */
    public static Object d(long pointer) {
        return stream(pointer).id;
    }

    /** Disposes the stream: its audio and video tracks, then the native stream. */
    public static void h(MediaStream stream, long pointer) {
        for (MediaStreamTrack track : new ArrayList<>(stream.audioTracks)) {
            track.dispose();
        }
        stream.audioTracks.clear();
        for (VideoTrack track : new ArrayList<>(stream.videoTracks)) {
            track.dispose();
        }
        stream.videoTracks.clear();
        for (VideoTrack track : new ArrayList<>(stream.preservedVideoTracks)) {
            track.dispose();
        }
        stream.preservedVideoTracks.clear();
        NativeObjects.release(pointer);
        stream.nativeStream = 0;
    }
}
