/*
 * Binder proxy that sends a whole list as a typed list in a one-way transaction and waits for no
 * reply. The constructor passes the binder, string and byte unchanged to RemoteServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class ListBinderProxy extends RemoteServiceProxy implements TypedListSink {
    @Override // unnamed.TypedListSink
    public final void writeList(List list) throws RemoteException {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        parcelObtainRequestParcel.writeTypedList(list);
        transactOnewayNoReply(parcelObtainRequestParcel);
    }

    public /* synthetic */ ListBinderProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
