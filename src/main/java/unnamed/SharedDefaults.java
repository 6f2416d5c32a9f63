/*
 * Holds one shared Kotlin Lazy whose value comes from a cached lambda, computed on first access
 * and reused after that.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedDefaults {
    public static final Lazy DEFAULT_LAZY = LazyKt.lazy(new CachedLambda((byte) 5));
}
