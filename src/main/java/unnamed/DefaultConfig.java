/*
 * Creates one shared composable lambda when the class loads, wrapping a ColorScheme built with
 * argument 8.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DefaultConfig {
    public static final ComposableLambdaImpl DEFAULT_CONFIG;

    static {
        ColorScheme colorScheme = new ColorScheme((byte) 8);
        DEFAULT_CONFIG = new ComposableLambdaImpl(1919344530, false, colorScheme);
    }
}
