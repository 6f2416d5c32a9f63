// Stand-in for org.webrtc.MediaStreamTrack of the WebRTC engine (can't be had here). The native
// track is a NativeTrack kept in NativeObjects; the static one-letter methods are the engine's
// lambda bodies run with the track's native pointer (the app's lambda classes call them).
package org.webrtc;

public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";

    public enum State { LIVE, ENDED }

    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    /** The engine-side state of a track. */
    public static final class NativeTrack {
        public final String id;
        public final String kind;
        public volatile boolean enabled = true;
        public volatile State state = State.LIVE;

        public NativeTrack(String id, String kind) {
            this.id = id;
            this.kind = kind;
        }
    }

    private long nativeTrack;

    public MediaStreamTrack(long nativeTrack) {
        this.nativeTrack = nativeTrack;
    }

    /** Creates the engine-side track and returns its native pointer. */
    public static long createNative(String id, String kind) {
        return NativeObjects.put(new NativeTrack(id, kind));
    }

    static NativeTrack track(long pointer) {
        Object object = NativeObjects.get(pointer);
        if (!(object instanceof NativeTrack)) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
        return (NativeTrack) object;
    }

    public boolean setEnabled(boolean enable) {
        return (Boolean) d(getNativeMediaStreamTrack(), enable);
    }

    public void dispose() {
        if (nativeTrack != 0) {
            NativeObjects.release(nativeTrack);
            nativeTrack = 0;
        }
    }

    public long getNativeMediaStreamTrack() {
        if (nativeTrack == 0) {
            throw new IllegalStateException("MediaStreamTrack has been disposed.");
        }
        return nativeTrack;
    }

    public static Object a(long pointer) {
        return track(pointer).id;
    }

    public static Object b(long pointer) {
        return track(pointer).kind;
    }

    public static Object c(long pointer) {
        return track(pointer).enabled;
    }

    public static Object d(long pointer, boolean enabled) {
        NativeTrack track = track(pointer);
        track.enabled = enabled;
        return Boolean.TRUE;
    }

    public static Object e(long pointer) {
        return track(pointer).state;
    }
}
