/*
 * Scrollable state that forwards scrolling, progress checks and raw deltas to a source state.
 * canScrollForward and canScrollBackward are answered from two deferred flags built over a
 * separate scroll state source. The flag providers get tag 0 for forward and tag 1 for backward.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScrollableStateWrapper implements ScrollableStateApi {
    public final ScrollableStateApi source;
    public final DeferredValue isScrollingForward;
    public final DeferredValue isScrollingBackward;

    public ScrollableStateWrapper(ScrollableStateApi source, ScrollStateSource state) {
        this.source = source;
        this.isScrollingForward = LazyFactory.lazyOf(new ScrollFlagProvider(state, (byte) 0));
        this.isScrollingBackward = LazyFactory.lazyOf(new ScrollFlagProvider(state, (byte) 1));
    }

    @Override
    public final Object scroll(MutationPriority mutatePriority, Function2 block, ContinuationBase continuation) {
        return this.source.scroll(mutatePriority, block, continuation);
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.source.isScrollInProgress();
    }

    @Override
    public final boolean canScrollBackward() {
        // The unboxing throws NullPointerException if the deferred value yields null.
        return ((Boolean) this.isScrollingBackward.getValue()).booleanValue();
    }

    @Override
    public final boolean canScrollForward() {
        return ((Boolean) this.isScrollingForward.getValue()).booleanValue();
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return this.source.dispatchRawDelta(delta);
    }
}
