/*
 * Captures a system memory snapshot from ActivityManager once, at construction, and keeps the
 * Runtime at hand.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoHolder {

    public final ActivityManager.MemoryInfo memoryInfo;
    public final Runtime runtime;

    static {
        // This runs once, when the class is first initialized, before any instance is built.
        NativeLoader.load();
    }

    public final ActivityManager activityManager;

    public MemoryInfoHolder(Context context) {
        this.runtime = Runtime.getRuntime();
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();
        // The MemoryInfo is filled only here, so its values stay as they were at construction.
        this.activityManager.getMemoryInfo(this.memoryInfo);
    }
}
