/*
 * Routes the job queue's error logging to Logger4.treeRoot, tagging each entry "JobLogger" and
 * prefixing its message with "Job Error".
 */
package one.mixin.android.job;

import com.birbit.android.jobqueue.log.JqLog;
import unnamed.ErrorReporter;
import unnamed.Logger4;

public class JobLogger extends JqLog.ErrorLogger {

    public static final String TAG = "JobLogger";

    @Override
    public final void e(String text, Object... params) {
        Logger4.treeRoot.tag(TAG);
        Logger4.treeRoot.e("Job Error %s %s", text, params);
    }

    @Override
    public final void e(Throwable t, String text, Object... params) {
        Logger4.treeRoot.tag(TAG);
        Logger4.treeRoot.e(t, "Job Error: %s %s", text, params);
        // Besides the local log line, the throwable is also handed to
        // ErrorReporter.logException.
        ErrorReporter.logException(t);
    }
}
