/*
 * Snapshots the process's threads for an error report and writes them as a JSON array. The
 * constructor gathers all threads from the root thread group. When the collection mode allows, it
 * sorts them, keeps up to maxThreads within a time budget while making sure the current thread is
 * included, and appends a placeholder counting those left out. createThreadInfo turns one thread
 * into a ThreadSnapshot, and toStream writes the stored list in order.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.bugsnag.android.ErrorType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ThreadInfoCollector implements JsonStreamable {
    public final ArrayList threads;

    public ThreadInfoCollector(Throwable exc, boolean z, ReportSettings reportSettings) {
        ArrayList result;
        int i = reportSettings.maxThreads;
        long j = reportSettings.timeLimit;
        ThreadCollectionMode threadCollectionMode = reportSettings.strategy;
        Collection collection = reportSettings.filters;
        ErrorReporter errorReporter = reportSettings.reporter;
        Thread currentThread = Thread.currentThread();

        ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
        threadGroup.getClass();
        // climb to the root group so that every thread gets enumerated
        while (threadGroup.getParent() != null) {
            threadGroup = threadGroup.getParent();
        }
        // activeCount is only an estimate; the array is sized from it and enumerate fills what
        // fits.
        Thread[] threadArr = new Thread[threadGroup.activeCount()];
        threadGroup.enumerate(threadArr);
        final ArrayList allThreads = ByteArrayFormatter.toArrayList(threadArr);


        // Threads are collected for ALWAYS, or for UNHANDLED_ONLY only when z is true; otherwise
        // the list stays empty.
        if (threadCollectionMode == ThreadCollectionMode.ALWAYS || (threadCollectionMode == ThreadCollectionMode.UNHANDLED_ONLY && z)) {
            List sortedThreads = CollectionsKt.sortedWith(allThreads, new ThreadFilter(this));
            // position of the current thread; a negative value encodes its insertion point
            int index = ListFactory.binarySearch(Math.min(i, sortedThreads.size()), sortedThreads, new MultiFunction(this, currentThread));
            // If the current thread is among the first i, i threads are taken. Otherwise one slot
            // is held back for it, and an i of 0 takes none.
            List reportedThreads = CollectionsKt.take(sortedThreads, index >= 0 ? i : Math.max(i - 1, 0));
            result = new ArrayList(i);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            final long timeLimit = j + elapsedRealtime;
            Iterator it = reportedThreads.iterator();
            // The time budget is checked before each snapshot, so a slow capture can leave fewer
            // threads in the result than were taken.
            while (it.hasNext() && SystemClock.elapsedRealtime() < timeLimit) {
                result.add(createThreadInfo(this, currentThread, exc, z, collection, errorReporter, (Thread) it.next()));
            }
            if (index < 0) {
                // Example: index -2 gives insertion point 1, so with i = 3 the current thread goes
                // between the two taken threads. If the budget cut the list shorter than that, it
                // is appended at the end.
                int i2 = (-index) - 1;
                if (i2 >= result.size()) {
                    result.add(createThreadInfo(this, currentThread, exc, z, collection, errorReporter, currentThread));
                } else {
                    result.add(i2, createThreadInfo(this, currentThread, exc, z, collection, errorReporter, currentThread));
                }
            } else if (index >= result.size()) {
                result.add(createThreadInfo(this, currentThread, exc, z, collection, errorReporter, currentThread));
            }
            // The count is taken against all threads, not those captured: 10 threads with i = 3
            // add "[7 threads omitted ...]" as an extra entry with a one-frame placeholder trace.
            if (allThreads.size() > i) {
                StringBuilder sb = new StringBuilder("[");
                sb.append(allThreads.size() - i);
                sb.append(" threads omitted as the maxReportedThreads limit (");
                sb.append(i);
                sb.append(") was exceeded]");
                String name = "";
                String message = sb.toString();
                int i3 = 0;
                StackTraceElement stackTraceElement = new StackTraceElement(name, name, "-", i3);
                StackTraceInfo stackTraceInfo = new StackTraceInfo(new StackTraceElement[]{stackTraceElement}, collection, errorReporter);
                ThreadSnapshot extra = new ThreadSnapshot(name, message, ErrorType.UNKNOWN, false, 7, stackTraceInfo);
                result.add(extra);
            }
        } else {
            result = new ArrayList();
        }
        threads = result;

    }

    public static final ThreadSnapshot createThreadInfo(ThreadInfoCollector threadInfoCollector, Thread thread, Throwable exc, boolean z, Collection collection, ErrorReporter errorReporter, Thread thread2) {
        // The current thread is recognised by id, not by reference.
        boolean equals = ((threadId(thread2) > threadId(thread) ? 1 : (threadId(thread2) == threadId(thread) ? 0 : -1)) == 0);
        StackTraceElement[] stackTrace;
        if (equals) {
            // For the current thread, the exception's trace is used only when an exception exists
            // and z is true; otherwise the live stack of thread is taken.
            if (exc == null || !z) {
                stackTrace = thread.getStackTrace();
            } else {
                stackTrace = exc.getStackTrace();
            }
        } else {
            stackTrace = thread2.getStackTrace();
        }

        StackTraceInfo stackTraceInfo = new StackTraceInfo(stackTrace, collection, errorReporter);
        String valueOf = String.valueOf(threadId(thread2));
        String name = thread2.getName();
        ErrorType errorType = ErrorType.ANDROID;
        int i;
       Thread.State state = thread2.getState();
        // Each thread state maps to a fixed code, with 7 for any state outside the six listed.
        switch(state) {
            case NEW: {
                i = 1;
                break;
            }
            case RUNNABLE: {
                i = 3;
                break;
            }
            case BLOCKED: {
                i = 2;
                break;
            }
            case WAITING: {
                i = 6;
                break;
            }
            case TIMED_WAITING: {
                i = 5;
                break;
            }
            case TERMINATED: {
                i = 4;
                break;
            }
            default: {
                i = 7;
            }
        }

        return new ThreadSnapshot(valueOf, name, errorType, equals, i, stackTraceInfo);
    }

    public static long threadId(Thread thread) {
        // Uses threadId on API 36 and later, and getId before that.
        if (Build.VERSION.SDK_INT >= 36) {
            return thread.threadId();
        }
        return thread.getId();
    }

    @Override
    public void toStream(JsonOutput jsonWriter) {
        jsonWriter.beginArray();
        Iterator it = threads.iterator();
        while (it.hasNext()) {
            jsonWriter.value((ThreadSnapshot) it.next());
        }
        jsonWriter.endArray();
    }
}
