/*
 * Opens a private SharedPreferences file under a fixed name. If getSharedPreferences throws a
 * RuntimeException, preferences stays null, so every reader must check for null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStore {

    public final SharedPreferences preferences;

    public PreferencesStore(Context context) {
        SharedPreferences sharedPreferences = null;

        try {
            sharedPreferences = context.getSharedPreferences("com.bugsnag.android", Context.MODE_PRIVATE);
        } catch (RuntimeException exception) {
        }

        preferences = sharedPreferences;
    }
}
