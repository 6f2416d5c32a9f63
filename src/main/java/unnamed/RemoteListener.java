/*
 * Empty interface extending IInterface, adding no methods of its own.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteListener extends IInterface
{
}
