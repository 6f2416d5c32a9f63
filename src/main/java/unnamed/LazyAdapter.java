/*
 * Adapts a Kotlin lazy value to ResultMapper. The supplied function runs on the first map call,
 * and its cached result is returned on every later call, regardless of the composition locals
 * passed in.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

public final class LazyAdapter implements ResultMapper
{
    public final Lazy lazyValue;
    
    public LazyAdapter(final Function0 function0) {
        this.lazyValue = LazyKt.lazy(function0);
    }
    
    @Override
    public final Object map(final CompositionLocalMap compositionContext) {
        return this.lazyValue.getValue();
    }
}
