/*
 * Tracks requests in two lazily created lists, pending and completed, plus counts of start and
 * pause calls. Callers add through addPending and addCompleted and query through the has and get
 * methods. A list stays null until its first add.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Map;

public final class RequestQueueHolder {
    private int startedCount;
    private int pausedCount;
    public final RequestListener listener;
    private LinkedList pendingRequests;
    private LinkedList completedRequests;
    public final RequestScheduler scheduler;

    public RequestQueueHolder(ResultEvent buildType, RequestListener listener, DownloadCoordinator downloadManager, RequestScheduler scheduler, Map<StoreKey, StoredItem[]> impressionStore) {
        this.listener = listener;
        this.scheduler = scheduler;
    }

    /**
     * The list is created on first use, so hasPending becomes true only after at least one add.
     */
    public final void addPending(BoundArguments arguments) {
        LinkedList list = this.pendingRequests;
        if (list == null) {
            list = new LinkedList();
            this.pendingRequests = list;
        }
        list.add(arguments);
    }

    public final void addCompleted(BoundArguments arguments) {
        LinkedList list = this.completedRequests;
        if (list == null) {
            list = new LinkedList();
            this.completedRequests = list;
        }
        list.add(arguments);
    }

    public final boolean isPaused() {
        return this.pausedCount > 0;
    }

    public final boolean isStarted() {
        return this.startedCount > 0;
    }

    public final boolean hasPending() {
        // Tests only that the list exists, not whether it is empty.
        return this.pendingRequests != null;
    }

    public final boolean hasCompleted() {
        return this.completedRequests != null;
    }

    public final LinkedList getPending() {
        // Returns the live list, or null if nothing was ever added; callers should check
        // hasPending first.
        return this.pendingRequests;
    }

    public final LinkedList getCompleted() {
        return this.completedRequests;
    }

    public final void incrementPaused() {
        // The counters only increase, so once paused or started they stay so.
        this.pausedCount++;
    }

    public final void incrementStarted() {
        this.startedCount++;
    }
}
