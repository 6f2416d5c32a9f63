/*
 * Declares the binder interface through which clients register callbacks under a client id or a
 * table name and broadcast invalidations for named tables. Each call can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import androidx.room.IMultiInstanceInvalidationCallback;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationService extends IInterface {
   String DESCRIPTOR = "androidx$room3$IMultiInstanceInvalidationService".replace('$', '.');

   void broadcastInvalidation(String[] tables, int clientId) throws RemoteException;

   void registerCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException;

   int registerCallbackForTable(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException;
}
