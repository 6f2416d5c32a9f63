/*
 * Declares a Binder callback contract. As an IInterface, each implementation exposes its binder
 * through asBinder. Every one of the eleven callbacks may throw RemoteException, so callers must
 * handle a failed or dead remote end.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MediaControllerCallback extends IInterface {
    void onComplete(int i, Bundle bundle, Bundle bundle2) throws RemoteException;
    void onDataReady(int i, Bundle bundle, Bundle bundle2) throws RemoteException;
    void onError(int i, Bundle bundle) throws RemoteException;
    void onEventWithFlag(Bundle bundle, int i, boolean z) throws RemoteException;
    /**
     * This is the only callback that carries no arguments.
     */
    void onFinish() throws RemoteException;
    void onNotify(int i, Bundle bundle) throws RemoteException;
    void onProgress(int i) throws RemoteException;
    void onRangeChanged(int i, int i2, int i3) throws RemoteException;
    void onResult(int i, Bundle bundle) throws RemoteException;
    void onStateChanged(int i, Bundle bundle) throws RemoteException;
    void onUpdate(int i, Bundle bundle) throws RemoteException;
}
