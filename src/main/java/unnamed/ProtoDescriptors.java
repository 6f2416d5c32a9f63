/*
 * Holds two composable lambdas that are built once at class load. Each has its own fixed key, is
 * untracked, and wraps a SettingsScreenRouter given byte 11 or 12.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ProtoDescriptors {
    public static final ComposableLambda INT_DESCRIPTOR;
    public static final ComposableLambda BYTES_DESCRIPTOR;
    static {
        INT_DESCRIPTOR = new ComposableLambdaImpl(-1383199544, false,
                new SettingsScreenRouter((byte) 11));
        BYTES_DESCRIPTOR = new ComposableLambdaImpl(-725548779, false, new SettingsScreenRouter((byte) 12));
    }
}
