/*
 * Exposes one shared ComposableLambda, built once at class load as a ComposableLambdaImpl wrapping
 * a ScreenContentLambda created with mode byte 16.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DefaultCodec {

    public static final ComposableLambda DEFAULT;

    static {
        DEFAULT = new ComposableLambdaImpl(-1534833525, false, new ScreenContentLambda((byte) 16));
    }
}
