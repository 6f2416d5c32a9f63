/*
 * DEFAULT_DISPATCHER is built lazily on first access, while DEFAULT_CACHE is built when the class
 * loads.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ProvidersHolder {
    public static final Lazy DEFAULT_DISPATCHER = LazyKt.lazy(new LayoutNodeFactory((byte) 19));
    public static final StateHolderB DEFAULT_CACHE = new StateHolderB();
}
