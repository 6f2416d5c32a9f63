/*
 * Builds one static composable lambda at class initialization, wrapping a SettingsScreenRouter
 * created with mode 21.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultCacheConfig {
    public static final ComposableLambda DEFAULT_CACHE;

    static {
        SettingsScreenRouter settingsScreenRouter = new SettingsScreenRouter((byte) 21);
        // The integer is the key handed to ComposableLambdaImpl, and false is its tracked flag.
        DEFAULT_CACHE = new ComposableLambdaImpl(1365947192, false, settingsScreenRouter);
    }
}
