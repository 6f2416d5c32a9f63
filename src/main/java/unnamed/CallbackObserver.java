/*
 * Modifier node that hands each observed MixableBuffer to its public callback function, unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver extends androidx.compose.ui.Modifier.Node implements BufferObserver {
    public Function1 callback;

    @Override
    public final void observe(MixableBuffer buffer) {
        this.callback.invoke(buffer);
    }
}
