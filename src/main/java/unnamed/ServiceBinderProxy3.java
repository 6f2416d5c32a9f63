/*
 * Adds nothing to RemoteServiceProxy; the constructor passes all three arguments straight through.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy3 extends RemoteServiceProxy {
    public ServiceBinderProxy3(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
