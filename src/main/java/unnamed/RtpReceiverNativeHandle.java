/*
 * Adapts an RtpReceiver to NativeLifecycleLock's two callbacks. Both dispose and run pass the
 * native pointer they receive, together with the receiver captured at construction, to a static
 * RtpReceiver method.
 */
package unnamed;

import org.webrtc.NativeLifecycleLock;
import org.webrtc.RtpReceiver;

public final class RtpReceiverNativeHandle implements NativeLifecycleLock.NativePointerRunnable, NativeLifecycleLock.NativeDisposer {
    public final /* synthetic */ RtpReceiver receiver;

    public /* synthetic */ RtpReceiverNativeHandle(RtpReceiver rtpReceiver) {
        this.receiver = rtpReceiver;
    }

    @Override // org.webrtc.NativeLifecycleLock.NativeDisposer
    public final void dispose(long j) {
        RtpReceiver.a(this.receiver, j);
    }

    @Override // org.webrtc.NativeLifecycleLock.NativePointerRunnable
    public final void run(long j) {
        RtpReceiver.b(this.receiver, j);
    }
}
