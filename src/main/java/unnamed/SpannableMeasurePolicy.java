/*
 * Measures one item of a lazy layout. It gathers the item's key, content type and cached
 * placeables, works out the item's cross-axis size from the constraints, and packages these with
 * the stored overflow, line and constraint settings into a MeasuredLazyItem. The constructor sets
 * measureScope and scope to the same object, so either can serve as the measure scope.
 */
package unnamed;

import java.util.List;

public final class SpannableMeasurePolicy extends TaggedHolder {
    public final LazyItemProvider paragraphInput;
    public final LazyLayoutScope measureScope;
    public final int minLines;
    public final int maxLines;
    public final int overflow;
    public final long constraints;
    public final LazyLayoutScope scope;
    public final ViewModelHolder textStyle;

    public SpannableMeasurePolicy(LazyItemProvider paragraphInput, LazyLayoutScope measureScope, int minLines, ViewModelHolder textStyle, int maxLines, int overflow, long constraints) {
        super((byte) 7);
        this.measureScope = measureScope;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.constraints = constraints;
        this.paragraphInput = paragraphInput;
        this.scope = measureScope;
        this.minLines = minLines;
    }

    /**
     * index selects the item and the cached placeables for these item constraints. lane, span and
     * offset pass through unchanged into the result, together with the layout direction from the
     * measure context.
     */
    public final MeasuredLazyItem measureTextLayout(int index, int lane, int span, long itemConstraints, int offset) {
        LazyItemProvider provider = this.paragraphInput;
        Object key = provider.getKey(index);
        Object contentType = provider.contentTypes.contentTypeAt(index);
        List placeables = this.getCachedList(this.scope, index, itemConstraints);
        int crossAxisSize;
        // Cross-axis size is the max width when the width is fixed, otherwise the max height.
        // Constraints with neither fixed reach checkArgument before the height is read.
        if (Constraints2.hasFixedWidth(itemConstraints)) {
            crossAxisSize = Constraints2.maxWidth(itemConstraints);
        } else {
            if (!Constraints2.hasFixedHeight(itemConstraints)) {
                Preconditions4.checkArgument("does not have fixed height");
            }

            crossAxisSize = Constraints2.maxHeight(itemConstraints);
        }

        androidx.compose.ui.unit.LayoutDirection layoutDirection = this.measureScope.measureContext.getLayoutDirection();
        Channel2 channel = this.textStyle.channel;
        int overflow = this.overflow;
        long constraints = this.constraints;
        int maxLines = this.maxLines;
        return new MeasuredLazyItem(index, key, crossAxisSize, offset, layoutDirection, maxLines, overflow, placeables, constraints, contentType, channel, itemConstraints, lane, span);
    }
}
