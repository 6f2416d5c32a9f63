/*
 * Caches the system tap timeout as a long at class initialization.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewConfigs {
   public static final long tapTimeout = (long)ViewConfiguration.getTapTimeout();
   public static final int tapTimeoutFlag = 0;
}
