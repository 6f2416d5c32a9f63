/*
 * Holds one composable lambda, built once at class load and shared through DEFAULT.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DefaultOptions {
    public static final ComposableLambdaImpl DEFAULT;

    static {
        ContentLambda lambda = new ContentLambda((byte) 5);
        DEFAULT = new ComposableLambdaImpl(-1627342264, false, lambda);
    }
}
