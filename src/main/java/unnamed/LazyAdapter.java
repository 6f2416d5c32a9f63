package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyAdapter implements ResultMapper
{
    public final AnalyticsTracker lazyValue;
    
    public LazyAdapter(final Function0 function0) {
        this.lazyValue = LazyFactory2.create(function0);
    }
    
    @Override
    public final Object map(final CompositionContext compositionContext) {
        // compositionContext is ignored. Every call returns the value of the same holder.
        return this.lazyValue.getValue();
    }
}
