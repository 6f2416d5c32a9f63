/*
 * Handles exceptions that no thread caught by writing the thread name and the full stack trace to
 * the shared error logger, then ending the process with exit status 2. Any exception raised while
 * the trace is being formatted is swallowed, and an empty trace is logged in its place.
 */
package unnamed;

import android.os.Handler;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        DebugLogger debugLogger = Logger4.treeRoot;
        String name = thread.getName();
        Handler handler = ActivityNavigator.mainHandler;
        String stackTrace;
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            th.printStackTrace(printWriter);
            stackTrace = stringWriter.toString();
            printWriter.close();
        } catch (Exception ignored) {
            stackTrace = "";
        }
        // The message is the thread name, a dash, then the trace, for example
        // "main-java.lang.IllegalStateException...".
        debugLogger.error(StringBuilderFactory.concat(name, "-", stackTrace));
        System.exit(2);
        // System.exit is not expected to return, so the exception only fires if the process keeps
        // running after the exit call.
        throw new RuntimeException(
                "System.exit returned normally, while it was supposed to halt JVM.");
    }
}
