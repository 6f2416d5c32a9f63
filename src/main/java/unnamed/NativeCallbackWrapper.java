/*
 * Native-pointer callback that passes its stream, its track and the pointer to one of three
 * MediaStream static calls. Kind 0 selects c, kind 1 selects m, and any other value selects b.
 */
package unnamed;

import org.webrtc.MediaStream;
import org.webrtc.NativeLifecycleLock;
import org.webrtc.VideoTrack;

public final class NativeCallbackWrapper implements NativeLifecycleLock.NativePointerCallable {
    public final byte kind;
    public final MediaStream stream;
    public final VideoTrack track;

    public NativeCallbackWrapper(MediaStream stream0, VideoTrack videoTrack, byte kind) {
        this.kind = kind;
        stream = stream0;
        track = videoTrack;
    }

    @Override
    public final Object call(long j) {
        return switch (this.kind) {
            case 0 -> MediaStream.c(this.stream, this.track, j);
            case 1 -> MediaStream.m(this.stream, this.track, j);
            default -> MediaStream.b(this.stream, this.track, j);
        };
    }
}
