/*
 * RemoteServiceProxy subclass that adds nothing, passing its binder, descriptor and byte straight
 * to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends RemoteServiceProxy {
    public ServiceBinderProxy(IBinder iBinder, String descriptor, byte b) {
        super(iBinder, descriptor, b);
    }
}
