/*
 * RemoteServiceProxy subclass with no behaviour of its own; its constructor forwards binder,
 * descriptor and byte unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class SessionBinderProxy extends RemoteServiceProxy {
    public SessionBinderProxy(IBinder iBinder, String descriptor, byte b) {
        super(iBinder, descriptor, b);
    }
}
