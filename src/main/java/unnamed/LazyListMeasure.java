/*
 * Holds the fixed measuring inputs for a lazy list and turns an item index into a LazyListItem.
 * measureItem reads the item's key and content type from itemProvider and lays out its content
 * through the inherited layoutItems with the constraints it is given. It then bundles the result
 * with the stored arrangement, alignment, padding and spacing. The constructor also derives
 * childConstraints from the incoming constraints.
 */
package unnamed;

import java.util.List;

public final class LazyListMeasure extends MeasureBase {
    public final boolean reverseLayout;
    public final LayoutScope scope;
    public final int itemCount;
    public final int spacing;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement;
    public final androidx.compose.ui.Alignment.Vertical verticalAlignment;
    public final int startPadding;
    public final int endPadding;
    public final long itemSpacing;
    public final ListMeasurer style;
    public final ItemProvider itemProvider;
    public final LayoutScope fallbackScope;
    public final long childConstraints;

    public LazyListMeasure(long constraints, boolean reverseLayout, ItemProvider itemProvider, LayoutScope scope, int itemCount, int spacing, androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement, androidx.compose.ui.Alignment.Vertical verticalAlignment, int startPadding, int endPadding, long itemSpacing, ListMeasurer style) {
        super((byte) 6);
        this.reverseLayout = reverseLayout;
        this.scope = scope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.itemSpacing = itemSpacing;
        this.style = style;
        this.itemProvider = itemProvider;
        // fallbackScope is the same object as scope; it is the scope passed to layoutItems.
        this.fallbackScope = scope;
        // reverseLayout picks which bound is limited. When true, the second argument is the
        // main-axis maximum of constraints and the fourth is Integer.MAX_VALUE. When false, the
        // fourth is the cross-axis maximum and the second is Integer.MAX_VALUE.
        this.childConstraints = ConstraintsFactory.create(0, reverseLayout ? SizeUtils.mainAxisMax(constraints) : Integer.MAX_VALUE, 0, !reverseLayout ? SizeUtils.crossAxisMax(constraints) : Integer.MAX_VALUE, 5);
    }

    public final LazyListItem measureItem(int index, long constraints) {
        ItemProvider itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object contentType = itemProvider.contentTypes.getContentType(index);
        List items = this.layoutItems(this.fallbackScope, index, constraints);
        // The last item gets no trailing gap: with itemCount 5 and spacing 8, index 4 gets 0 and
        // index 3 gets 8.
        int spacingAfter = index == this.itemCount - 1 ? 0 : this.spacing;
        // The layout direction is read from the measure scope on each call rather than stored.
        LayoutDirectionType layoutDirection = this.scope.measureScope.getLayoutDirection();
        ItemPlacement placement = this.style.placement;
        boolean reverseLayout = this.reverseLayout;
        androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = this.horizontalArrangement;
        androidx.compose.ui.Alignment.Vertical verticalAlignment = this.verticalAlignment;
        int startPadding = this.startPadding;
        int endPadding = this.endPadding;
        long itemSpacing = this.itemSpacing;
        return new LazyListItem(index, items, reverseLayout, horizontalArrangement, verticalAlignment, layoutDirection, startPadding, endPadding, spacingAfter, itemSpacing, key, contentType, placement, constraints);
    }
}
