/*
 * A nested-scroll handler for a pager, working on longs that pack two floats with the first
 * component in the high 32 bits. After a scroll, a nonzero first consumed component cancels the
 * scroll for source 2. When user scrolling is off, it returns a value derived from consumed.
 * Before a fling from source 1 with the pager off a page boundary, the first velocity component is
 * clamped to a window spanning one page plus spacing from the current offset. It is then passed
 * through the state's ScrollTransform, mirrored for left-to-right layouts. After a fling, it
 * reports a value derived from available.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

public final class ScrollNestedConnection implements NestedScrollHandler {
    public final PagerScrollState scrollState;
    public final ContentDirection layoutDirection;

    public ScrollNestedConnection(PagerScrollState scrollState, ContentDirection layoutDirection) {
        this.scrollState = scrollState;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final long onPostScroll(int source, long available, long consumed) {
        // The first component is read by taking the high 32 bits as float bits.
        if (source == 2 && Float.intBitsToFloat((int) (consumed >> 32)) != 0.0f) {
            throw new CancellationException("Scroll cancelled");
        }

        PagerScrollState state = this.scrollState;
        // Applies only when user scrolling is disabled and the scroll moved along the first
        // component.
        if (!state.userScrollEnabled && Float.intBitsToFloat((int) (consumed >> 32)) != 0.0f) {
            return OffsetValues.copy(consumed, 0.0f, 1);
        }

        // 0L packs two 0.0f values, because the bits of 0.0f are all zero, so nothing is consumed.
        return 0L;
    }

    @Override
    public final long onPreFling(int source, long available) {
        if(source == 1) {
            PagerScrollState state = this.scrollState;
            // Fractions at or below 1e-6 count as settled on a page, and no fling is consumed.
            if (Math.abs(state.getOffsetFraction()) > 1.0E-6) {
                int vel = (int) (available >> 32);
                if (Math.abs(Float.intBitsToFloat(vel)) > 0.0f) {
                    PageLayoutInfo bounds = state.getLayoutInfo();
                    // Example: fraction 0.25 and extent 100 give minOffset 25. With a page size
                    // plus spacing of 100, maxOffset is -100 + 25 = -75.
                    float minOffset = state.getOffsetFraction() * state.getPageExtent();
                    float maxOffset = (bounds.pageSize + bounds.spacing) * (-Math.signum(state.getOffsetFraction())) + minOffset;
                    // For a positive fraction the bounds are swapped, so the example window
                    // becomes -75 to 25 and min stays at or below max.
                    if (state.getOffsetFraction() > 0.0f) {
                        float temp = maxOffset;
                        maxOffset = minOffset;
                        minOffset = temp;
                    }

                    // The velocity is limited to that window, so a velocity of 300 in the example
                    // becomes 25.
                    float targetOffset = MathUtils.clamp(Float.intBitsToFloat(vel), minOffset, maxOffset);
                    int finalVel;
                    if (this.layoutDirection == ContentDirection.Rtl) {
                        finalVel = 1;
                    } else {
                        finalVel = 0;
                    }

                    ScrollTransform veloDecay = state.scrollTransform;
                    float targetVelo;
                    if (finalVel != 0) {
                        targetVelo = veloDecay.apply(targetOffset);
                    } else {
                        // The value is negated before and after the transform for left-to-right
                        // layouts, mirroring the right-to-left case.
                        targetVelo = -veloDecay.apply(-targetOffset);
                    }

                    // The high 32 bits carry the first component, the low 32 bits the second one.
                    float otherAxis = Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));
                    // The mask stops the sign extension of the second component's bits from
                    // overwriting the first component.
                    return ((long) Float.floatToRawIntBits(targetVelo) << 32 | (long) Float.floatToRawIntBits(otherAxis) & 0xFFFFFFFFL);
                }
            }
        }

        return 0L;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation continuation) {
        return new PackedVelocity(PackedVelocity.copy(available, 0.0f, 0.0f, 1));
    }
}
