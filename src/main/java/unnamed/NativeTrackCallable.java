/*
 * Wraps a track operation on a MediaStream as a callback that receives a native pointer, for use
 * with NativeLifecycleLock. The constructor's kind fixes which of three static MediaStream helpers
 * runs.
 */
package unnamed;

import org.webrtc.MediaStream;
import org.webrtc.NativeLifecycleLock;
import org.webrtc.VideoTrack;

public final class NativeTrackCallable implements NativeLifecycleLock.NativePointerCallable {
   public final byte kind;
   public final MediaStream stream;
   public final VideoTrack track;

   public NativeTrackCallable(MediaStream stream, VideoTrack track, byte kind) {
      this.kind = kind;
      this.stream = stream;
      this.track = track;
   }

   @Override
   public final Object call(long pointer) {
      byte kind = this.kind;
      VideoTrack track = this.track;
      MediaStream stream = this.stream;
      // Kind 0 calls c, 1 calls m and any other value calls b; each receives the stream, the track
      // and the pointer.
      switch(kind) {
      case 0:
         return MediaStream.c(stream, track, pointer);
      case 1:
         return MediaStream.m(stream, track, pointer);
      default:
         return MediaStream.b(stream, track, pointer);
      }
   }
}
