/*
 * Client for the measurement service, built on dk1. It names the interface descriptor and the
 * start action, and turns the binder it receives into the service interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends dk1 {
   @Override
   public final IInterface b(IBinder binder) {
      IInterface result;
      if (binder == null) {
         result = null;
      } else {
         // If queryLocalInterface returns a d9o, the service runs in this process and that object
         // is used directly; otherwise calls go through MeasurementServiceProxy over the binder.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
         if (local instanceof d9o) {
            result = (d9o)local;
         } else {
            result = new MeasurementServiceProxy(binder);
         }
      }

      return result;
   }

   @Override
   public final int i() {
      return 12451000;
   }

   @Override
   public final String m() {
      return "com.google.android.gms.measurement.internal.IMeasurementService";
   }

   @Override
   public final String n() {
      return "com.google.android.gms.measurement.START";
   }

   public MeasurementServiceClient(Context context, Looper looper, l6p supervisor, uo7 availability, int serviceId, StateListener callbacks, bk1 failureListener, String clientName) {
      super(context, looper, supervisor, availability, serviceId, callbacks, failureListener, clientName);
   }
}
