package unnamed;

import timber.log.Timber;

/**
 * The app's logger as its callers hold it (LogTree.DEFAULT, LogTree.instance, the tree fields of
 * the logging holders): each call goes to Timber, that is to every tree planted there. d, i, w
 * and e take Timber's format string and arguments; error, info and warn take a finished message;
 * logError, logThrowable and log log a throwable at error level (log with a message logs it at
 * info level); tag names the next call's tag.
 */
public class LogTree {
    public static final LogTree DEFAULT = new LogTree();
    public static final LogTree instance = DEFAULT;

    public void tag(String tag) {
        Timber.Forest.tag(tag);
    }

    public void d(String message, Object... args) {
        Timber.Forest.d(message, args);
    }

    public void d(Throwable t, String message, Object... args) {
        Timber.Forest.d(t, message, args);
    }

    public void i(String message, Object... args) {
        Timber.Forest.i(message, args);
    }

    public void w(String message, Object... args) {
        Timber.Forest.w(message, args);
    }

    public void w(Throwable t) {
        Timber.Forest.w(t);
    }

    public void w(Throwable t, String message, Object... args) {
        Timber.Forest.w(t, message, args);
    }

    public void e(String message, Object... args) {
        Timber.Forest.e(message, args);
    }

    public void e(Throwable t) {
        Timber.Forest.e(t);
    }

    public void e(Throwable t, String message, Object... args) {
        Timber.Forest.e(t, message, args);
    }

    public void info(String message) {
        Timber.Forest.i("%s", message);
    }

    public void warn(String message) {
        Timber.Forest.w("%s", message);
    }

    public void warn(Throwable t) {
        Timber.Forest.w(t);
    }

    public void error(String message) {
        Timber.Forest.e("%s", message);
    }

    public void error(Throwable t, String message, Object... args) {
        Timber.Forest.e(t, message, args);
    }

    public void error(Throwable t) {
        Timber.Forest.e(t);
    }

    /** An error under the given tag, with its throwable. */
    public void error(String tag, String message, Throwable t) {
        Timber.Forest.tag(tag);
        Timber.Forest.e(t, "%s", message);
    }

    public void logError(Throwable t) {
        Timber.Forest.e(t);
    }

    public void logThrowable(Throwable t) {
        Timber.Forest.e(t);
    }

    public void log(Throwable t) {
        Timber.Forest.e(t);
    }

    public void log(String message) {
        Timber.Forest.i("%s", message);
    }
}
