/*
 * Passes its binder, intent action and type byte unchanged to RemoteServiceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends RemoteServiceProxy {
  public RemoteBinderProxy(IBinder serviceBinder, String intentAction, byte type) {
    super(serviceBinder, intentAction, type);
  }
}
