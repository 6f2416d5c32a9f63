package one.mixin.android.job;

import unnamed.AndroidJobLogger;
import unnamed.ErrorReporter;
import unnamed.Logger4;

public class JobLogger extends AndroidJobLogger {

    public static final String TAG = "JobLogger";

    @Override
    public final void log(String text, Object... params) {
        // The tag is set right before each call so that this one message is filed under JobLogger.
        Logger4.treeRoot.tag(TAG);
        Logger4.treeRoot.e("Job Error %s %s", text, params);
    }

    @Override
    public final void logThrowable(Throwable t, String text, Object... params) {
        Logger4.treeRoot.tag(TAG);
        Logger4.treeRoot.e(t, "Job Error: %s %s", text, params);
        // Besides the local log line, the throwable is also handed to
        // ErrorReporter.logException.
        ErrorReporter.logException(t);
    }
}
