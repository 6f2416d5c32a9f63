/*
 * Single shared instance whose only method stops the platform from force-darkening the given view.
 */
package unnamed;

import android.view.View;

public final class ForceDarkHelper
{
    public static final ForceDarkHelper instance;
    
    static {
        instance = new ForceDarkHelper();
    }
    
    public final void disableForceDark(final View view) {
        view.setForceDarkAllowed(false);
    }
}
