/*
 * RemoteServiceProxy subclass typed as BinderServiceInterface that passes its binder, string and
 * byte unchanged to the superclass.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy2 extends RemoteServiceProxy implements BinderServiceInterface {

    public ServiceBinderProxy2(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

}
