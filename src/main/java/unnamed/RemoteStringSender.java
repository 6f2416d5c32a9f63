/*
 * Acts as a binder proxy for Room's multi-instance invalidation callback. onInvalidation writes
 * the interface token and the string array into a parcel, then sends it as one-way transaction
 * code 1 over the held binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;

public final class RemoteStringSender implements IMultiInstanceInvalidationCallback {
    /**
     * Must be assigned before onInvalidation is called; a null binder fails at transact.
     */
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onInvalidation(String[] strArr) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR);
            parcelObtain.writeStringArray(strArr);
            // One-way call, no reply parcel.
            this.binder.transact(1, parcelObtain, null, 1);
        } finally {
            // Runs in finally, so the pooled parcel is returned even when transact throws.
            parcelObtain.recycle();
        }
    }
}
