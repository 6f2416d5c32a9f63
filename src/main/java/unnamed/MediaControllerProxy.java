/*
 * Client side of a Binder interface. Each callback packs its arguments into a pooled Parcel and
 * sends it to remote with flag 1 and no reply parcel, so nothing is read back. Every method uses
 * its own transaction code. Each parcel starts with the androidx.media3.session.IMediaController
 * interface token, and the write order must match what the receiving side reads. Parcels are
 * recycled in finally, so they return to the pool even when transact throws RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaControllerProxy implements MediaControllerCallback {
    /**
     * Must be non-null before any callback, since every method calls transact on it. asBinder
     * returns it as-is.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onComplete(int i, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Payload: token, i, then both bundles through ParcelWriter, in parameter order.
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            obtain.writeInt(i);
            ParcelWriter.write(obtain, bundle);
            ParcelWriter.write(obtain, bundle2);
            this.remote.transact(3013, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onDataReady(int i, Bundle bundle, Bundle bundle2) throws RemoteException {
        Bundle empty = Bundle.EMPTY;
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            obtain.writeInt(i);
            ParcelWriter.write(obtain, bundle);
            ParcelWriter.write(obtain, empty);
            this.remote.transact(3005, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onError(int i, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // onError, onNotify, onResult, onStateChanged and onUpdate share this layout (token,
            // i, bundle) and differ only in transaction code.
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            obtain.writeInt(i);
            ParcelWriter.write(obtain, bundle);
            this.remote.transact(3008, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onEventWithFlag(Bundle bundle, int i, boolean z) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            // The int is written before the bundle even though the bundle is the first parameter.
            // The boolean goes last, as 1 or 0.
            obtain.writeInt(i);
            ParcelWriter.write(obtain, bundle);
            obtain.writeInt(z ? 1 : 0);
            this.remote.transact(3007, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onFinish() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            // Only a fixed 0 follows the token.
            obtain.writeInt(0);
            this.remote.transact(3006, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onNotify(int i, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            obtain.writeInt(i);
            ParcelWriter.write(obtain, bundle);
            this.remote.transact(3009, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onProgress(int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            // Only i follows the token.
            obtain.writeInt(i);
            this.remote.transact(3011, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onRangeChanged(int i, int i2, int i3) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            // Three ints in parameter order, with no bundle.
            obtain.writeInt(i);
            obtain.writeInt(i2);
            obtain.writeInt(i3);
            this.remote.transact(3018, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onResult(int i, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            obtain.writeInt(i);
            ParcelWriter.write(obtain, bundle);
            this.remote.transact(3002, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onStateChanged(int i, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            obtain.writeInt(i);
            ParcelWriter.write(obtain, bundle);
            this.remote.transact(3001, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onUpdate(int i, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaController");
            obtain.writeInt(i);
            ParcelWriter.write(obtain, bundle);
            this.remote.transact(3003, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
