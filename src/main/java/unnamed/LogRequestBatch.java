/*
 * A LogRequest2 that holds the list it was given by reference, without copying it.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequestBatch extends LogRequest2 {
    public final ArrayList logRequests;

    public LogRequestBatch(ArrayList logRequests) {
        this.logRequests = logRequests;
    }
}
