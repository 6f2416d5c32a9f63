package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file being migrated away: its name, the context that opens it and the open
 * preferences, which PrefsTask clears once migrated and reopens to check for leftovers.
 */
public final class SharedPrefsMigration {
    public final Context context;
    public final String name;
    public SharedPreferences sharedPreferences;

    public SharedPrefsMigration(Context context, String name) {
        this.context = context;
        this.name = name;
        this.sharedPreferences = context.getSharedPreferences(name, 0);
    }
}
