package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationService extends IInterface {
   String DESCRIPTOR = "androidx$room3$IMultiInstanceInvalidationService".replace('$', '.');

   void broadcastInvalidation(String[] tables, int clientId) throws RemoteException;

   void registerCallback(IStringReceiver callback, int clientId) throws RemoteException;

   int registerCallbackForTable(IStringReceiver callback, String name) throws RemoteException;
}
