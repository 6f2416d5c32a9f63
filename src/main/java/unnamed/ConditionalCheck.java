/*
 * Condition answered by the owner's scroll-beyond-bounds test, given the cached request's value as
 * an interval and the stored mode.
 */
package unnamed;

public final class ConditionalCheck implements Condition
{
    public final CacheEntry request;
    public final LazyListMeasurePolicy owner;
    public final byte mode;

    public ConditionalCheck(final LazyListMeasurePolicy owner, final CacheEntry request, final int i) {
        this.owner = owner;
        this.request = request;
        // The cast narrows the int, so values outside -128..127 wrap.
        this.mode = (byte)i;
    }

    @Override
    public final boolean isSatisfied() {
        return this.owner.canScrollBeyondBounds((Interval)this.request.value, this.mode);
    }
}
