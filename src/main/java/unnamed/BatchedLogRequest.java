/*
 * Value type for one batch of log requests. It exposes the list through the library's
 * getLogRequests and bases equality, hashing and text on that list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends com.google.android.datatransport.cct.internal.BatchedLogRequest {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final java.util.List getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof com.google.android.datatransport.cct.internal.BatchedLogRequest) {
            return this.logRequests.equals(((BatchedLogRequest) ((com.google.android.datatransport.cct.internal.BatchedLogRequest) obj)).logRequests);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the list hash with 1000003. An empty ArrayList hashes to 1, which gives 1000002.
        return 1000003 ^ logRequests.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
