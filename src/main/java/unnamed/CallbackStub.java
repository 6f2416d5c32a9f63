/*
 * Receives results across Binder: an incoming FIRST_CALL_TRANSACTION carrying an int and a Bundle
 * is unpacked in onTransact and handed through onResult to the ResultHandler given at
 * construction. The stub registers itself under ResultReceiverInterface.DESCRIPTOR, and it answers
 * descriptor queries and the LAST_CALL_TRANSACTION probe itself.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackStub extends Binder implements ResultReceiverInterface {
    public static final int DEFAULT_CODE = 0;
    public final ResultHandler callback;

    public CallbackStub(ResultHandler callBack) {
        this.callback = callBack;
        // Attaching under the descriptor makes queryLocalInterface with that descriptor return
        // this instance when caller and stub share a process.
        this.attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
    }

    @Override
    public final void onResult(int code, final Bundle extras) {
        callback.onReceive(code, extras);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, final Parcel data, final Parcel reply, int flags) throws RemoteException {
        String descriptor = ResultReceiverInterface.DESCRIPTOR;
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            // Every code in the call range, the probe below included, must begin with the caller's
            // interface token; a mismatch makes enforceInterface throw SecurityException.
            data.enforceInterface(descriptor);
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        // The last transaction code answers a liveness probe with 1.
        if (code == IBinder.LAST_CALL_TRANSACTION) {
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }

        return switch (code) {
            case IBinder.FIRST_CALL_TRANSACTION -> {
                // The read order must match the sender's write order: the int first, then the
                // Bundle written as a typed object. No reply is written for this call.
                final int requestId = data.readInt();
                Bundle bundle = data.readTypedObject(Bundle.CREATOR);
                onResult(requestId, bundle);
                yield true;
            }
            default -> super.onTransact(code, data, reply, flags);
        };
    }
}
