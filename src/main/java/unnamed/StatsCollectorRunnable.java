/*
 * Wraps a PeerConnection call so it can run under a NativeLifecycleLock in either runnable shape.
 * The pointer variant passes connection, native pointer and callback to one of two PeerConnection
 * static helpers chosen by kind: 0 picks one and any other value picks the other. The no-argument
 * variant ignores kind and passes connection and callback to a third helper.
 */
package unnamed;

import org.webrtc.NativeLifecycleLock;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStatsCollectorCallback;

public final class StatsCollectorRunnable implements NativeLifecycleLock.NativePointerRunnable,
        NativeLifecycleLock.NativeRunnable {
    public final PeerConnection connection;
    public final RTCStatsCollectorCallback callback;
    public final byte kind;

    public StatsCollectorRunnable(PeerConnection connection, RTCStatsCollectorCallback callback, byte kind) {
        this.kind = kind;
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public final void run(long nativePointer) {
        byte kind = this.kind;
        RTCStatsCollectorCallback callback = this.callback;
        PeerConnection connection = this.connection;
        switch (kind) {
            case 0:
                PeerConnection.L(connection, nativePointer, callback);
                return;
            default:
                PeerConnection.A(connection, nativePointer, callback);
        }
    }

    @Override
    public final void run() {
        PeerConnection.t(connection, callback);
    }
}
