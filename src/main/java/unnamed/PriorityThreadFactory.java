/*
 * Thread factory that wraps each task in a PriorityRunnable carrying the configured priority. It
 * builds the thread through a delegate factory and then sets a Java thread priority derived from
 * that value.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final DelegateThreadFactory delegate;

    public PriorityThreadFactory(int priority, DelegateThreadFactory delegate) {
        this.priority = priority;
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int i;
        int priority = this.priority;
        int index = 0;
        // Map the configured priority to a thread priority from 1 to 10
        while (true) {
            // The first threshold the priority meets gives index plus one, so meeting
            // THRESHOLDS[0] yields 1. Meeting none yields 10.
            if (index >= 10) {
                i = 10;
                break;
            } else if (priority >= PriorityTable.THRESHOLDS[index]) {
                i = index + 1;
                break;
            } else {
                index++;
            }
        }
        PriorityRunnable priorityRunnable = new PriorityRunnable(this.priority, runnable);
        DelegateThreadFactory delegate = this.delegate;
        Thread newThread = delegate.newThread(priorityRunnable);
        // Set after the delegate returns, so it overrides whatever priority the delegate gave the
        // thread.
        newThread.setPriority(i);
        return newThread;
    }
}
