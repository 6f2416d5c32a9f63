/*
 * Holds one shared composable lambda, created once when the class loads, whose body is a
 * SettingsScreenRouter of variant 26 wrapped in a ComposableLambdaImpl.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class HashConfig {

    public static final ComposableLambda DEFAULT_HASHER;

    static {
        SettingsScreenRouter router = new SettingsScreenRouter((byte) 26);
        DEFAULT_HASHER = new ComposableLambdaImpl(1228654288, false, router);
    }
}
