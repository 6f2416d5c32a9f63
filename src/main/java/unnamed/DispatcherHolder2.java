/*
 * Holds one shared composition local made by CompositionLocalKeys.create from a CachedLambda with
 * id 22.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DispatcherHolder2 {
    public static final ProvidableCompositionLocal dispatcher = CompositionLocalKeys.create(
            new CachedLambda((byte) 22),
            (byte) 1
    );
}
