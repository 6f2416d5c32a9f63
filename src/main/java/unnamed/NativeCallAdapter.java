/*
 * One adapter serves three callback interfaces, and each one reads the shared field as a different
 * type: a PeerConnection for call(), a String for call(long), and SurfaceCallbacks for
 * writeTransaction. The field must match whichever method is invoked, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

import org.webrtc.DtmfSender;
import org.webrtc.NativeLifecycleLock;
import org.webrtc.PeerConnection;

public final class NativeCallAdapter implements NativeLifecycleLock.NativePointerCallable, RemoteCall, NativeLifecycleLock.NativeCallable {

    public final Object field;
    public final int param1;
    public final int param2;

    public NativeCallAdapter(int i, int i2, Object obj) {
        field = obj;
        param1 = i;
        param2 = i2;
    }

    @Override
    public final Object call() {
        return PeerConnection.w((PeerConnection) field, param1, param2);
    }

    @Override
    public final Object call(long j) {
        return DtmfSender.b((String) field, param1, param2, j);
    }

    @Override
    public final void writeTransaction(PlayerCallbackInterface callback, int i) throws RemoteException {
        callback.onSizeReported(((SurfaceCallbacks) field).host.token, i, param1, param2);
    }
}
