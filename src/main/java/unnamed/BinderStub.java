/*
 * Abstract Binder base that joins RemoteInterface with IInterface and holds one constant set to
 * zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements RemoteInterface, IInterface {
  public static final int VERSION_CODE;

  static {
    VERSION_CODE = 0;
  }
}
