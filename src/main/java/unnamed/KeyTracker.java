/*
 * Holds two hash sets, empty at construction, and the TaskScheduler it was given; it declares no
 * methods.
 */
package unnamed;

import java.util.HashSet;

public final class KeyTracker {
    public final HashSet activeKeys = new HashSet();
    public final HashSet retiredKeys = new HashSet();
    public final TaskScheduler scheduler;

    public KeyTracker(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
