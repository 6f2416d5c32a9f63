package unnamed;

import android.os.Looper;

public abstract class MainThread {
    // Thread ID of the main thread, or -1 if it could not be read.
    public static final long MAIN_THREAD_ID;

    static {
        long id = -1;
        try {
            Looper mainLooper = Looper.getMainLooper();
            Thread mainThread = mainLooper.getThread();
            id = mainThread.getId();
        } catch (Exception ignored) {
            // No-op
        }
        MAIN_THREAD_ID = id;
    }
}
