/*
 * Binder stub for the "IRegisterCallback" interface of cloud messaging. Transaction 1 reads a
 * status, a string and optional response data. It rejects leftover bytes and then completes the
 * task helper with the status and the string.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RegisterCallbackStub extends Binder implements IInterface {
    public final TaskCompletionHelper callback;

    public RegisterCallbackStub(TaskClient client, TaskCompletionHelper callback) {
        this.callback = callback;
        // Attaching this object under the descriptor lets in-process callers get it back directly
        // from queryLocalInterface.
        this.attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions and go to Binder. Ordinary codes must carry
        // the matching interface token, or enforceInterface throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        switch (i) {
            case 1:
                // Each parcelable is preceded by a presence int, where 0 means null. They must be
                // read in the same order the sender wrote them.
                Status status = parcel.readInt() == 0 ? null : (Status) Status.CREATOR.createFromParcel(parcel);
                String stringReadString = parcel.readString();
                ResponseData data = parcel.readInt() == 0 ? null : (ResponseData) ResponseData.CREATOR.createFromParcel(parcel);
                int iDataAvail = parcel.dataAvail();
                // Unread bytes mean the sender wrote more than this reader expects. For example, 4
                // leftover bytes raise "Parcel data not fully consumed, unread size: 4".
                if (iDataAvail > 0) {
                    throw new BadParcelableException(StringUtil.prefixNumber(iDataAvail, "Parcel data not fully consumed, unread size: ", new StringBuilder(String.valueOf(iDataAvail).length() + 45)));
                }
                FragmentFactory.completeTask(status, stringReadString, this.callback);
                return true;
            default:
                // Unknown codes return false, so the caller learns that the transaction was not
                // handled.
                return false;
        }
    }
}
