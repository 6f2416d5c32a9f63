/*
 * Builds a Session from an Android context, a string and a SessionConfig.
 */
package unnamed;

import android.content.Context;

public interface SessionFactory2 {
    Session create(Context context, String str, SessionConfig sessionConfig);
}
