/*
 * TAP_TIMEOUT is read once from ViewConfiguration when the class loads, in milliseconds.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewConfigConstants {
    public static final int DEFAULT_FLAGS = 0;
    public static final long TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
}
