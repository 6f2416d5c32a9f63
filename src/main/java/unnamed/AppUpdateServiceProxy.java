/*
 * Client-side Binder proxy that packs app-update requests into parcels and sends them to a remote
 * service as one-way transactions. Both request methods write the same layout: the interface
 * token, the package name, a presence flag of 1, the bundle, then the callback's binder. They
 * differ only in transaction code, 2 or 3. Any answer must come back through the callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.play.core.appupdate.internal.zzf;
import com.google.android.play.core.appupdate.internal.zzh;

public final class AppUpdateServiceProxy implements zzf, IInterface {
   public final IBinder binder;

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }

   public AppUpdateServiceProxy(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final void zzd(String packageName, Bundle bundle, zzh callback) throws RemoteException {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
      parcel.writeString(packageName);
      int defaultValue = DefaultValues.DEFAULT;
      // The 1 marks the bundle that follows as present, so bundle must not be null or
      // writeToParcel throws.
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
      parcel.writeStrongBinder(callback.asBinder());

      try {
         // Flag 1 is FLAG_ONEWAY, so transact returns without waiting and no reply parcel is
         // needed.
         this.binder.transact(2, parcel, null, 1);
      } finally {
         // Recycling in finally returns the parcel to the pool even when transact throws.
         parcel.recycle();
      }
   }

   @Override
   public final void zzc(String packageName, Bundle bundle, zzh callback) throws RemoteException {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
      parcel.writeString(packageName);
      int defaultValue = DefaultValues.DEFAULT;
      parcel.writeInt(1);
      bundle.writeToParcel(parcel, 0);
      parcel.writeStrongBinder(callback.asBinder());

      try {
         this.binder.transact(3, parcel, null, 1);
      } finally {
         parcel.recycle();
      }
   }
}
