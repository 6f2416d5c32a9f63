/*
 * Immutable holder that pairs a UserInputMode with a coroutine Job, with no behaviour of its own.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ScopedJob {

    public final UserInputMode scope;
    public final Job job;

    public ScopedJob(
            final UserInputMode scope,
            final Job job) {
        this.scope = scope;
        this.job = job;
    }
}
