/*
 * Limits snapshot processing to one task at a time. The first snapshot offered starts a pending
 * task, and while that task runs only the newest later snapshot is held in latestSnapshot. Every
 * state change happens under lock, and any snapshot that is dropped or replaced is closed.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ConflatingSnapshotCache extends SnapshotCache {
    public final Executor executor;
    public final Object lock = new Object();
    public ImageProxy latestSnapshot;
    public PendingTask pendingTask;

    public ConflatingSnapshotCache(Executor executor) {
        this.executor = executor;
    }

    @Override // unnamed.SnapshotCache
    public final void clearLatest() {
        synchronized (this.lock) {
            if (this.latestSnapshot != null) {
                this.latestSnapshot.close();
                this.latestSnapshot = null;
            }
        }
    }

    @Override // unnamed.SnapshotCache
    public final void offerSnapshot(ImageProxy snapshot) {
        synchronized (this.lock) {
            // When inactive, incoming snapshots are closed right away and never reach a task.
            if (this.active) {
                if (this.pendingTask != null) {
                    // Keep only the newest snapshot while a task is pending.
                    PendingTask pendingTask = this.pendingTask;
                    // Compared only with the pending task's snapshot: with a task at timestamp
                    // 100, a snapshot at 90 or 100 is closed, while one at 120 replaces any held
                    // snapshot.
                    if (snapshot.getImageInfo().getTimestamp() <= pendingTask.snapshot.getImageInfo().getTimestamp()) {
                        snapshot.close();
                    } else {
                        if (this.latestSnapshot != null) {
                            this.latestSnapshot.close();
                        }
                        this.latestSnapshot = snapshot;
                    }
                } else {
                    PendingTask pendingTask2 = new PendingTask(snapshot, this);
                    this.pendingTask = pendingTask2;
                    Futures.addCallback(buildFuture(pendingTask2), new TaskCallback((byte) 13, pendingTask2), Executors2.directExecutor());
                }
            } else {
                snapshot.close();
            }
        }
    }

    @Override // unnamed.SnapshotCache
    public final ImageProxy openSnapshot(SnapshotSource unfinishedSnapshot) {
        // Builds the snapshot straight from the source, without taking the lock or touching the
        // held snapshot.
        return unfinishedSnapshot.createSnapshot();
    }
}
