/*
 * Holds one platform-dependent int: the single bit 1 << 25 on API 31 and up, else 0.
 */
package unnamed;

import android.os.Build;

public abstract class BuildFlags {
    public static final int PENDING_INTENT_MUTABILITY_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
