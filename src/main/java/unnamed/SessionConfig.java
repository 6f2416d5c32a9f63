/*
 * Looks up and checks a named module's version, given a Context.
 */
package unnamed;

import android.content.Context;

public interface SessionConfig {
    int getModuleVersion(Context context, String name);

    int checkModule(Context context, String name, boolean z);
}
