/*
 * Polls the system's list of processes in an error state for an entry belonging to this process,
 * and delivers a pending report once that entry is found or once polling gives up. Each run looks
 * up the ActivityManager, scans getProcessesInErrorState for an entry whose pid equals
 * Process.myPid, and then either finishes or reposts itself on postHandler after 100 ms. The
 * stopped flag, retryCount and the TimeoutTask posted on handler come in from the caller and are
 * shared with it. Both finishing paths remove that TimeoutTask from handler before calling
 * deliver.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt;

public final class AnrWatchdog implements Runnable {
    public final AtomicBoolean stopped;
    public final Database2 context;
    public final Handler handler;
    public final TimeoutTask timeoutTask;
    public final BugsnagReportWrapper report;
    /**
     * Number of polls made so far. Reposting stops once the value read before incrementing reaches
     * 300.
     */
    public final AtomicInteger retryCount;
    public final Handler postHandler;

    public AnrWatchdog(AtomicBoolean stopped, AnrConfig config, Database2 context, Handler handler, TimeoutTask timeoutTask, BugsnagReportWrapper bgReport, AtomicInteger retryCount, Handler postHandler) {
        this.stopped = stopped;
        this.context = context;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.report = bgReport;
        this.retryCount = retryCount;
        this.postHandler = postHandler;
    }

    @Override
    public final void run() {
        BugsnagReportWrapper report = this.report;
        ReportData reportData = report.report;
        AtomicBoolean stopped = this.stopped;

        // A set stopped flag ends the loop: nothing is delivered and the task is not reposted.
        if (stopped.get()) {
            return;
        }

        Database2 holder = this.context;
        Context appContext = holder.appContext;

        Object result;
        try {
            NopResultAggregator companion = AsyncResult.COMPANION;
            Object systemService = appContext.getSystemService("activity");
            if (systemService instanceof ActivityManager) {
                result = (ActivityManager) systemService;
            } else {
                result = null;
            }
        } catch (Throwable error) {
            NopResultAggregator companion = AsyncResult.COMPANION;
            result = new FailureResult(error);
        }
        // Any throwable from getSystemService was wrapped in a FailureResult, and here it becomes
        // a null manager. A service of the wrong type also gives null.
        ActivityManager manager = (ActivityManager) (result instanceof FailureResult ? null : result);

        int myPid = android.os.Process.myPid();

        ActivityManager.ProcessErrorStateInfo info = null;
        // A RuntimeException from the system call or the cast leaves info null, which is handled
        // the same as no matching entry yet.
        try {
            // A missing manager or a null list is treated as an empty list, so the search simply
            // finds nothing.
            Iterable processesInErrorState = manager != null ? manager.getProcessesInErrorState() : null;
            if (processesInErrorState == null) {
                processesInErrorState = (Iterable) EmptyList2.EMPTY_LIST;
            }

            Iterator iterator = processesInErrorState.iterator();

            // Ends with the first entry whose pid matches this process, or with null once the
            // iterator is exhausted.
            while(true) {
                Object found;
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    ActivityManager.ProcessErrorStateInfo it = (ActivityManager.ProcessErrorStateInfo) next;
                    if (it.pid != myPid) {
                        continue;
                    }

                    found = next;
                } else {
                    found = null;
                }

                info = (ActivityManager.ProcessErrorStateInfo) found;
                break;
            }
        } catch (RuntimeException ignore) {

        }

        ActivityManager.ProcessErrorStateInfo anrState = info;
        TimeoutTask timeout = this.timeoutTask;
        Handler mainHandler = this.handler;
        if (anrState != null) {
            // The error state was found, so the pending timeout task is cancelled before
            // delivering.
            mainHandler.removeCallbacks(timeout);

            String shortMsg = anrState.shortMsg;
            String cleanedMsg = shortMsg;

            // Only the first error entry's message is rewritten, and only when the report has at
            // least one entry. When the check on shortMsg passes, the first "ANR" is cut out, so
            // "ANR in app" becomes " in app".
            if (!reportData.errors.isEmpty()) {
                ReportEntry entry = (ReportEntry) reportData.errors.get(0);
                if (kotlin.text.a.s(shortMsg, "ANR", false)) {
                    int index = StringsKt.indexOf(shortMsg, "ANR", 0, false);
                    if (index >= 0) {
                        cleanedMsg = StringsKt.replaceRange(shortMsg, index, index + "ANR".length(), "").toString();
                    }
                }

                entry.detail.message = cleanedMsg;
            }

            holder.deliver(report, null);
        } else {
            // getAndIncrement returns the previous count, so runs that read 0 through 299 repost
            // and the run that reads 300 gives up. At 100 ms per repost that is about 30 seconds
            // of polling before the report is delivered without an error-state message.
            int count = this.retryCount.getAndIncrement();
            if (count >= 300) {
                mainHandler.removeCallbacks(timeout);
                holder.deliver(report, null);
            } else {
                this.postHandler.postDelayed((Runnable)this, 100L);
            }

        }
    }
}
