package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The changed flags a restart lambda passes when it recomposes its composable: the runtime's
 * RecomposeScopeImplKt.updateChangedFlags, under the names callers use.
 */
public final class TypeCaptureUtils {
    private TypeCaptureUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int mixBits(int flags) {
        return updateChangedFlags(flags);
    }

    public static int forceFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int f(int flags) {
        return updateChangedFlags(flags);
    }
}
