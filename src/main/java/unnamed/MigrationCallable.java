/*
 * Runs one of two preference tasks against a ServiceConfig, chosen by variant. Variant 0 removes
 * every key from the config's preferences, reports a failed commit through
 * PlatformHelper2.failWith and returns null. Any other value reopens the preferences file named by
 * the config in private mode, stores it back on the config, and returns whether it holds any
 * entries.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;

public final class MigrationCallable implements Callable {
    public final byte variant;
    public final ServiceConfig migrationHelper;

    public MigrationCallable(ServiceConfig serviceConfig, byte variant) {
        this.variant = variant;
        this.migrationHelper = serviceConfig;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                ServiceConfig serviceConfig = this.migrationHelper;
                // The key set comes from a snapshot taken by getAll before editing starts; commit
                // writes synchronously and returns false when the write fails.
                Set keySet = serviceConfig.preferences.getAll().keySet();
                SharedPreferences.Editor edit = serviceConfig.preferences.edit();
                Iterator it = keySet.iterator();
                while (it.hasNext()) {
                    edit.remove((String) it.next());
                }
                if (!edit.commit()) {
                    PlatformHelper2.failWith("Failed to remove migrated SharedPreferences keys: ".concat(String.valueOf(serviceConfig.name)));
                }
                return null;
            default:
                ServiceConfig serviceConfig2 = this.migrationHelper;
                serviceConfig2.preferences = serviceConfig2.context.getSharedPreferences(serviceConfig2.name, 0);
                return Boolean.valueOf(!serviceConfig2.preferences.getAll().isEmpty());
        }
    }
}
