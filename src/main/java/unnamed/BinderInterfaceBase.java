/*
 * Abstract base that is both an Android Binder and an IInterface, with a zero flags constant.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderInterfaceBase extends Binder implements RemoteService, IInterface {
    public static final int NO_FLAGS = 0;
}
