package unnamed;

import org.webrtc.MediaStream;
import org.webrtc.NativeLifecycleLock;
import org.webrtc.VideoTrack;

public final class MediaStreamCallable implements NativeLifecycleLock.NativePointerCallable {
    public final byte kind;
    public final MediaStream stream;
    public final long handle;
    public final VideoTrack track;

    public MediaStreamCallable(MediaStream mediaStream, long j, VideoTrack videoTrack, byte b) {
        this.kind = b;
        this.stream = mediaStream;
        this.handle = j;
        this.track = videoTrack;
    }

    @Override // org.webrtc.NativeLifecycleLock.NativePointerCallable
    public final Object call(long j) {
        switch (this.kind) {
            case 0:
                long j2 = this.handle;
                VideoTrack videoTrack = this.track;
                return MediaStream.l(this.stream, j2, videoTrack, j);
            default:
                long j3 = this.handle;
                VideoTrack videoTrack2 = this.track;
                return MediaStream.e(this.stream, j3, videoTrack2, j);
        }
    }
}
