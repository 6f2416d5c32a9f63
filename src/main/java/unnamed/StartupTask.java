/*
 * A Callable whose call() returns a result chosen by a task byte. Depending on the task, it
 * returns a new list, a preset singleton, TRUE after a file-group step, a script platform object,
 * or null.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class StartupTask implements Callable {
    public final byte task;

    /**
     * Shared instances for tasks 0, 11 and 13. Task 13 falls to the default case and yields null.
     */
    public static final StartupTask emptyTask = new StartupTask((byte) 0);

    public static final StartupTask platformTask = new StartupTask((byte) 11);

    public static final StartupTask defaultTask = new StartupTask((byte) 13);

    public StartupTask(byte b) {
        task = b;
    }

    @Override
    public final Object call() {
        switch (task) {
            case 0:
                Subscription subscription = SubscriptionRegistry.current;
                return null;
            case 1:
                // Returns a new list with initial capacity 16 on each call.
                return new ArrayList(16);
            case 2:
                return FirstPreset.INSTANCE;
            case 3:
                return SecondPreset.INSTANCE;
            case 4:
                return ThirdPreset.INSTANCE;
            case 5:
                return FourthPreset.INSTANCE;
            case 6:
            case 7:
                return null;
            case 8:
                HashMap fileGroups = FileGroupRegistry.fileGroups;
                return Boolean.TRUE;
            case 9:
                HashMap fileGroups2 = FileGroupRegistry.fileGroups;
                // Only case 9 logs completion; cases 8 and 9 both report success with TRUE.
                Log.i("MddModelManager", "registerFileGroups(): Done.");
                return Boolean.TRUE;
            case 10:
                return null;
            case 11:
                // Builds an internal.platform object that exposes a single getVersion member.
                ScriptObject platform = new BuiltinObject("internal.platform", (byte) 4);
                BuiltinObject getVersion = new BuiltinObject("getVersion", (byte) 3);
                platform.properties.put("getVersion", getVersion);
                return platform;
            default:
                return null;
        }
    }
}
