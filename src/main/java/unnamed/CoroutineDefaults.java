/*
 * Exposes one shared coroutine context, the main dispatcher from AndroidUiDispatcher.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDefaults {
    public static final CoroutineContext DEFAULT_CONTEXT = AndroidUiDispatcher.Companion.getMain();
}
