/*
 * A callback for NativeLifecycleLock that passes its media type and the native pointer it receives
 * to one of two PeerConnectionFactory methods, chosen by variant.
 */
package unnamed;

import org.webrtc.MediaStreamTrack;
import org.webrtc.NativeLifecycleLock;
import org.webrtc.PeerConnectionFactory;

public final class PeerConnectionFactoryCall implements NativeLifecycleLock.NativePointerCallable {

    public final byte variant;
    public final MediaStreamTrack.MediaType mediaType;

    public PeerConnectionFactoryCall(MediaStreamTrack.MediaType mediaType, byte b) {
        this.variant = b;
        this.mediaType = mediaType;
    }

    @Override
    public final Object call(long j) {
        switch (this.variant) {
            case 0:
                return PeerConnectionFactory.l(this.mediaType, j);
            // Every variant other than 0, negative bytes included, goes to f.
            default:
                return PeerConnectionFactory.f(this.mediaType, j);
        }
    }
}
