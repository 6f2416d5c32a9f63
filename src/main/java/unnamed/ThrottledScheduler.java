/*
 * Wraps another scheduler and groups job scheduling into 15-minute batches. schedule drops a
 * request when a recorded entry with the same network status falls due up to 15 minutes after it.
 * Otherwise it rounds the delay and deadline up to the next 15-minute multiple, records an entry
 * in absolute nanoseconds and forwards the request. onFinished and removeEntries drop entries by
 * request id, cancelAll clears them all, and every access locks on the list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ThrottledScheduler extends BaseJobScheduler {

    /**
     * 15 minutes in nanoseconds, the same span as the 900000 ms rounding step in schedule.
     */
    public final long batchingPeriodNs = 15L * 60_000_000_000L;
    public final JobScheduler delegate;
    public final ArrayList<ScheduledEntry> entries = new ArrayList<>();
    public final Clock2 clock;

    public ThrottledScheduler(JobScheduler delegate, Clock2 clock2) {
        this.delegate = delegate;
        this.clock = clock2;
    }

    @Override
    public final void cancelAll() {
        synchronized (this.entries) {
            this.entries.clear();
        }

        this.delegate.cancelAll();
    }

    @Override
    public final void init(Context context, JobContext jobContext) {
        super.init(context, jobContext);
        // super.init runs first; the delegate's fields then get the application context and a
        // SchedulerCallback built around this instance.
        SchedulerCallback callback = new SchedulerCallback((byte) 10, this);
        BaseJobScheduler target = this.delegate;
        target.context = context.getApplicationContext();
        target.callback = callback;
    }

    @Override
    public final void onFinished(JobRequest jobRequest, boolean shouldBatch) {
        this.removeEntries(jobRequest);
        // The delegate always receives false; batching is handled here by passing the request back
        // through schedule.
        this.delegate.onFinished(jobRequest, false);
        if (shouldBatch) {
            this.schedule(jobRequest);
        }
    }

    @Override
    public final void schedule(JobRequest jobRequest) {
        long now = this.clock.nanoTime();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long delayUntilNs = unit.toNanos(jobRequest.delayMs) + now;
        Long deadline = jobRequest.deadlineMs;
        Long deadlineNs;
        if (deadline == null) {
            deadlineNs = null;
        } else {
            deadlineNs = unit.toNanos(deadline) + now;
        }

        synchronized (this.entries) {
            for (ScheduledEntry entry : this.entries) {
                long period = this.batchingPeriodNs;
                if (entry.request.networkStatus == jobRequest.networkStatus) {
                    Long entryDeadlineNs = entry.deadlineNs;
                    // An entry matches when both deadlines are absent, or when the entry's
                    // deadline is 1 ns to 15 minutes later. Its delay time must also be later by
                    // more than 0 and at most 15 minutes. Example: with no deadlines, an entry due
                    // in 20 minutes absorbs a new 10-minute request, but equal times do not match.
                    // Stored entries hold rounded times, while the new request's times are
                    // unrounded.
                    if (deadlineNs != null) {
                        if (entryDeadlineNs == null) {
                            continue;
                        }
                        long deadlineDiff = entryDeadlineNs - deadlineNs;
                        if (deadlineDiff < 1L || deadlineDiff > period) {
                            continue;
                        }
                    } else if (entryDeadlineNs != null) {
                        continue;
                    }
                    long delayDiff = entry.delayUntilNs - delayUntilNs;
                    if (delayDiff > 0L && delayDiff <= period) {
                        // An already scheduled entry covers this request within the batching period.
                        return;
                    }
                }
            }

            // Round delay and deadline up to the next 15 minute boundary.
            long roundedDelay = jobRequest.delayMs = (jobRequest.delayMs / 900000L + 1L) * 900000L;
            // Rounding always goes strictly up: 0 becomes 900000 and 900000 becomes 1800000. The
            // request itself is changed, so the delegate receives the rounded values.
            Long currentDeadline = jobRequest.deadlineMs;
            Long roundedDeadline;
            if (currentDeadline != null) {
                roundedDeadline = (currentDeadline / 900000L + 1L) * 900000L;
                jobRequest.deadlineMs = roundedDeadline;
            } else {
                roundedDeadline = null;
            }

            this.entries.add(new ScheduledEntry(TimeUnit.MILLISECONDS.toNanos(roundedDelay) + now, (roundedDeadline == null ? null : Long.valueOf(now + TimeUnit.MILLISECONDS.toNanos(roundedDeadline.longValue()))), jobRequest));
        }

        this.delegate.schedule(jobRequest);
    }

    public final void removeEntries(JobRequest jobRequest) {
        synchronized (this.entries) {
            // Walks backward so a removal does not shift entries still to be checked; every entry
            // with an equal id is removed.
            int index = this.entries.size() - 1;
            while (index >= 0) {
                if (this.entries.get(index).request.id.equals(jobRequest.id)) {
                    this.entries.remove(index);
                }

                --index;
            }
        }
    }
}
