/*
 * Holds one shared composition local made by CompositionLocalKeys.create from a LayoutNodeFactory
 * with id 11.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SchedulerHolder {
    public static final ProvidableCompositionLocal scheduler = CompositionLocalKeys.create(
            new LayoutNodeFactory((byte) 11),
            (byte) 1
    );
}
