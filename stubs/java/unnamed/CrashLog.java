/*
 * Crash-reporting stand-in (stubs/): the crash reporter's log as the code calls it
 * (CrashLog.getInstance().log(message), the breadcrumbs sent with the next crash report). No
 * report is sent here: each line goes to logcat and is kept, newest last, in lines().
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CrashLog {
    private static final CrashLog INSTANCE = new CrashLog();
    private final List<String> lines = new ArrayList<>();

    public static CrashLog getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        Log.i("CrashLog", message);
        lines.add(message);
    }

    /** The lines logged so far. */
    public synchronized List<String> lines() {
        return new ArrayList<>(lines);
    }
}
