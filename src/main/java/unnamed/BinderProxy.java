/*
 * Wraps an IBinder by handing the binder, string and byte unchanged to RemoteServiceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends RemoteServiceProxy implements RemoteService {
    public BinderProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
