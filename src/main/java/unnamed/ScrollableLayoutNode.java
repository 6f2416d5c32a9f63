/*
 * A Compose modifier node that lets content scroll along one axis. measure gives the child
 * unbounded room on that axis and clamps the node's own size to the incoming constraints. It
 * records the overflow as the maximum scroll and keeps the current scroll within it, then stores
 * the viewport and content sizes and clears layoutPending. Placement gets the overflow and the
 * measured child. dispatch publishes a scroll flag and an axis range under the vertical or
 * horizontal key, and the intrinsic queries pass Integer.MAX_VALUE or the given size depending on
 * the axis.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureResult;

import kotlin.reflect.KProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollableLayoutNode extends ModifierNode implements IntrinsicMeasurable, EventSink4 {
    /**
     * Shared scroll state: measure writes its max value, current value, viewport size, content
     * size and pending-layout flag.
     */
    public BufferHolder scrollState;
    /**
     * Chooses the scroll axis; measuring, semantics and intrinsics all branch on it.
     */
    public boolean vertical;

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int i) {
        // When scrolling horizontally the child is asked with Integer.MAX_VALUE instead of the
        // given height; when vertical the height passes through.
        return measurable.minIntrinsicWidth(!this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int i) {
        return measurable.maxIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final void dispatch(ValueConsumer valueConsumer) {
        KProperty[] entries = SemanticsPropertyTable.properties;
        SemanticsPropertyKey semanticsPropertyKey = SemanticsKeys.scrollFlag;
        KProperty[] properties = SemanticsPropertyTable.properties;
        KProperty flagProperty = properties[6];
        Boolean bool = Boolean.TRUE;
        semanticsPropertyKey.getClass();
        // The scroll flag is always set to true, whatever the axis.
        valueConsumer.accept(semanticsPropertyKey, bool);
        // Both axis-range providers wrap this node, told apart by tags 0 and 1, so they read the
        // node's state when queried rather than values copied now.
        ScrollAxisRange range = new ScrollAxisRange(new ScrollValueProvider(this, (byte) 0), new ScrollValueProvider(this, (byte) 1));
        // Only one range key is published: vertical range for vertical scrolling, horizontal range
        // otherwise.
        if (this.vertical) {
            SemanticsPropertyKey semanticsPropertyKey2 = SemanticsKeys.verticalRange;
            KProperty verticalProperty = properties[13];
            semanticsPropertyKey2.getClass();
            valueConsumer.accept(semanticsPropertyKey2, range);
            return;
        }
        SemanticsPropertyKey semanticsPropertyKey3 = SemanticsKeys.horizontalRange;
        KProperty horizontalProperty = properties[12];
        semanticsPropertyKey3.getClass();
        valueConsumer.accept(semanticsPropertyKey3, range);
    }

    @Override
    public final MeasureResult measure(SeriesBuilder seriesBuilder, Measurable measurable, long j) {
        int overflow;
        int viewportSize;
        int contentSize;
        ScrollConstraintChecks.check(j, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
        int maxHeight = this.vertical ? Integer.MAX_VALUE : ConstraintsUtil.maxHeight(j);
        // The child is measured with Integer.MAX_VALUE as its maximum along the scroll axis, while
        // the other axis keeps the incoming maximum.
        Placeable placeable = measurable.measure(ConstraintsUtil.copy(j, 0, this.vertical ? ConstraintsUtil.maxWidth(j) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int width = placeable.width;
        int constraintWidth = ConstraintsUtil.maxWidth(j);
        // The node never grows past the constraints, even when the child is larger.
        if (width > constraintWidth) {
            width = constraintWidth;
        }
        int height = placeable.height;
        int constraintHeight = ConstraintsUtil.maxHeight(j);
        if (height > constraintHeight) {
            height = constraintHeight;
        }
        // Overflow is how far the child exceeds the node along the scroll axis. For example, a
        // vertical child 1200 tall under a 500 maximum gives a height of 500 and an overflow of
        // 700.
        if (!this.vertical) {
            overflow = placeable.width - width;
        } else {
            overflow = placeable.height - height;
        }
        BufferHolder bufferHolder = this.scrollState;
        MutableIntState maxValue = bufferHolder.maxValue;
        MutableIntState value = bufferHolder.value;
        // The maximum is stored before the value is clamped, so the value never stays above the
        // new maximum; in the example, a value of 900 becomes 700.
        maxValue.setInt(overflow);
        StateSnapshot snapshot = SnapshotScope.currentSnapshot();
        Function1 function1 = null;
        if (snapshot != null) {
            function1 = snapshot.readObserver();
        }
        // The clamp runs between entering and exiting the current snapshot, with its read observer
        // handed to exit. The exit sits in finally, so that state is restored even if the clamp
        // throws.
        StateSnapshot entered = SnapshotScope.enter(snapshot);
        try {
            if (value.getInt() > overflow) {
                value.setInt(overflow);
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            SnapshotScope.exit(snapshot, entered, function1);
        }
        BufferHolder bufferHolder2 = this.scrollState;
        if (this.vertical) {
            viewportSize = height;
        } else {
            viewportSize = width;
        }
        // The viewport is the clamped size on the scroll axis (500 in the example), and the
        // content size is the child's full size (1200).
        bufferHolder2.viewportSize.setInt(viewportSize);
        BufferHolder bufferHolder3 = this.scrollState;
        if (this.vertical) {
            contentSize = placeable.height;
        } else {
            contentSize = placeable.width;
        }
        bufferHolder3.contentSize.setInt(contentSize);
        // Cleared only after all sizes are stored, so a reader that sees false also sees the sizes
        // from this pass.
        this.scrollState.layoutPending.setValue(Boolean.FALSE);
        // The node takes the clamped size, and placement gets the overflow and the measured child.
        return SeriesBuilder.createSeries(seriesBuilder, width, height, new TaggedFunction2(this, overflow, placeable, (byte) 3));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int i) {
        // When scrolling vertically the child is asked with Integer.MAX_VALUE instead of the given
        // width; when horizontal the width passes through.
        return measurable.minIntrinsicHeight(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int i) {
        return measurable.maxIntrinsicHeight(!this.vertical ? Integer.MAX_VALUE : i);
    }
}
