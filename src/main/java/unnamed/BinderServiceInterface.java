package unnamed;

import android.os.IInterface;

/** The binder interface of a remote service, as its client-side proxy implements it. */
public interface BinderServiceInterface extends IInterface {
}
