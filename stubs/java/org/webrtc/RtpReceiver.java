// Stand-in for org.webrtc.RtpReceiver of the WebRTC engine (can't be had here): the receiving side
// of one track. The static one-letter methods are the engine's lambda bodies run with native
// pointers by the app's RtpReceiverNativeHandle: a disposes the receiver, b drops its observer.
package org.webrtc;

public class RtpReceiver {
    private long nativeRtpReceiver;
    private long nativeObserver;
    private MediaStreamTrack cachedTrack;

    public RtpReceiver(long nativeRtpReceiver) {
        this.nativeRtpReceiver = nativeRtpReceiver;
    }

    public void dispose() {
        if (nativeRtpReceiver != 0) {
            a(this, nativeRtpReceiver);
        }
    }

    /** Frees the receiver: its track, its observer and the native receiver. */
    public static void a(RtpReceiver receiver, long pointer) {
        if (receiver.cachedTrack != null) {
            receiver.cachedTrack.dispose();
            receiver.cachedTrack = null;
        }
        if (receiver.nativeObserver != 0) {
            b(receiver, pointer);
        }
        NativeObjects.release(pointer);
        receiver.nativeRtpReceiver = 0;
    }

    /** Drops the receiver's native observer. */
    public static void b(RtpReceiver receiver, long pointer) {
        if (receiver.nativeObserver != 0) {
            NativeObjects.release(receiver.nativeObserver);
            receiver.nativeObserver = 0;
        }
    }
}
