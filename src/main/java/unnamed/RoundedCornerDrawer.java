/*
 * When invoked with an ao5 scope, draws an outline in one color. The two vertical side segments
 * are always drawn. When roundTop or roundBottom is set, a horizontal segment and two corner calls
 * are added along that edge. Every point handed to the scope is a long with the x float's bits in
 * the high 32 bits and the y float's bits in the low 32 bits, the same layout the code unpacks
 * from scope.h(). All coordinates are inset by half of borderWidth.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundedCornerDrawer implements Function1 {
    public RoundedCornerDrawer(long color, boolean roundTop, boolean roundBottom) {
        this.roundTop = roundTop;
        this.roundBottom = roundBottom;
        this.color = color;
    }

    @Override
    public final Object invoke(Object receiver) {
        ao5 scope = (ao5) receiver;
        float borderWidth = scope.A0(0.8F);
        float radius = scope.A0(8.0F);
        float inset = borderWidth / 2.0f;
        // Example: borderWidth 2 and radius 20 give inset 1 and diameter 40. A high half of 300
        // then gives right 299, and a low half of 200 gives bottom 199.
        float right = Float.intBitsToFloat((int) (scope.h() >> 32)) - inset;
        float bottom = Float.intBitsToFloat((int) (scope.h() & 0xFFFFFFFFL)) - inset;
        float diameter = radius * 2.0f;

        // With rounding, the sides stop one radius short of the edge, leaving room for the corner
        // calls (topLineY 21 in the example). Without rounding they run to 0 at the top, and at
        // the bottom to the full low value rather than to bottom.
        float topLineY = roundTop ? (inset + radius) : 0.0f;
        float bottomLineY = roundBottom ? (bottom - radius) : Float.intBitsToFloat((int) (scope.h() & 0xFFFFFFFFL));

        long color = this.color;

        // Left border
        long offsetLeft = (long) Float.floatToRawIntBits(inset) << 32 | (Float.floatToRawIntBits(topLineY) & 0xFFFFFFFFL);
        // Paired with offsetLeft, which has the same x = inset, this gives a vertical segment from
        // topLineY to bottomLineY. The right side repeats this at x = right.
        long sizeLeft = (long) Float.floatToRawIntBits(inset) << 32 | ((Float.floatToRawIntBits(bottomLineY) & 0xFFFFFFFFL));
        ao5.V(scope, color, offsetLeft, sizeLeft, borderWidth, null, 496);

        // Right border
        long offsetRight = (long) Float.floatToRawIntBits(right) << 32 | (Float.floatToRawIntBits(topLineY) & 0xFFFFFFFFL);
        long sizeRight = (long) Float.floatToRawIntBits(right) << 32 | ((Float.floatToRawIntBits(bottomLineY) & 0xFFFFFFFFL));
        ao5.V(scope, color, offsetRight, sizeRight, borderWidth, null, 496);

        if (roundTop) {
            // Top border
            long offsetTop = (long) Float.floatToRawIntBits(inset + radius) << 32 | (Float.floatToRawIntBits(inset) & 0xFFFFFFFFL);
            // The top segment runs at y = inset from x = inset + radius to x = right - radius,
            // which is 21 to 279 in the example.
            long sizeTop = (long) Float.floatToRawIntBits(right - radius) << 32 | ((Float.floatToRawIntBits(inset) & 0xFFFFFFFFL));
            ao5.V(scope, color, offsetTop, sizeTop, borderWidth, null, 496);

            // Each corner call gets a square of side diameter whose top-left is the packed offset:
            // (inset, inset) here and (right - diameter, inset) next. The number pairs differ per
            // corner: 180/90 and 270/90 at the top, 90/90 and 0/90 at the bottom.
            long offsetArc1 = (long) Float.floatToRawIntBits(inset) << 32 | (Float.floatToRawIntBits(inset) & 0xFFFFFFFFL);
            long sizeArc1 = (long) Float.floatToRawIntBits(diameter) << 32 | ((Float.floatToRawIntBits(diameter) & 0xFFFFFFFFL));
            scope.c0(color, 180.0f, 90.0f, offsetArc1, sizeArc1,
                    new nmi(borderWidth, 0.0f, 0, 0, null, 30));

            long offsetArc2 = (long) Float.floatToRawIntBits(right - diameter) << 32 | (Float.floatToRawIntBits(inset) & 0xFFFFFFFFL);
            long sizeArc2 = (long) Float.floatToRawIntBits(diameter) << 32 | (Float.floatToRawIntBits(diameter) & 0xFFFFFFFFL);
            scope.c0(color, 270.0f, 90.0f, offsetArc2, sizeArc2,
                    new nmi(borderWidth, 0.0f, 0, 0, null, 30));
        }

        if (roundBottom) {
            // Bottom border line
            long offsetBottomLine = (long) Float.floatToRawIntBits(inset + radius) << 32 | (Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL);
            long sizeBottomLine = (long) Float.floatToRawIntBits(right - radius) << 32 | ((Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL));
            ao5.V(scope, color, offsetBottomLine, sizeBottomLine, borderWidth, null, 496);

            // Bottom left corner
            long offsetBottomLeftArc = (long) Float.floatToRawIntBits(inset) << 32 | (Float.floatToRawIntBits(bottom - diameter) & 0xFFFFFFFFL);
            // The bottom corner squares start at bottom - diameter, which is 159 in the example,
            // so they end on the bottom segment's y.
            long sizeBottomLeftArc = (long) Float.floatToRawIntBits(diameter) << 32 | (Float.floatToRawIntBits(diameter) & 0xFFFFFFFFL);
            scope.c0(color, 90.0f, 90.0f, offsetBottomLeftArc, sizeBottomLeftArc,
                    new nmi(borderWidth, 0.0f, 0, 0, null, 30));

            // Bottom right corner
            long offsetBottomRightArc = (long) Float.floatToRawIntBits(right - diameter) << 32 | (Float.floatToRawIntBits(bottom - diameter) & 0xFFFFFFFFL);
            long sizeBottomRightArc = (long) Float.floatToRawIntBits(diameter) << 32 | (Float.floatToRawIntBits(diameter) & 0xFFFFFFFFL);
            scope.c0(color, 0.0f, 90.0f, offsetBottomRightArc, sizeBottomRightArc,
                    new nmi(borderWidth, 0.0f, 0, 0, null, 30));
        }

        return Unit.INSTANCE;
    }

    /**
     * Set once in the constructor. color is passed unchanged to every drawing call.
     */
    public final boolean roundTop;
    public final boolean roundBottom;
    public final long color;
}
