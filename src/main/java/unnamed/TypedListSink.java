/*
 * Writes a list to a sink; writing may fail with RemoteException.
 */
package unnamed;

import android.os.RemoteException;
import java.util.List;

public interface TypedListSink {
    void writeList(List list) throws RemoteException;
}
