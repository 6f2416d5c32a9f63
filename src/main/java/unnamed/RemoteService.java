/*
 * Interface for a Binder IInterface that adds no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
