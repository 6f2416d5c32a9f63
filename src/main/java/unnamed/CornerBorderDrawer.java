/*
 * Draws a rounded outline inside a draw scope. The two vertical side lines are always drawn;
 * drawTop and drawBottom each add a horizontal edge and two quarter-circle corner arcs at that
 * end. Stroke width and corner radius come from dp values passed through dpToPx, and every point
 * is inset by half the stroke. Points and sizes are packed as two float bit patterns in one long:
 * x or width in the high 32 bits and y or height in the low 32, which is also how getSize is
 * unpacked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CornerBorderDrawer implements Function1
{
    public final boolean drawTop;
    public final boolean drawBottom;
    public final long color;
    
    public CornerBorderDrawer(final long color, final boolean drawTop, final boolean drawBottom) {
        this.drawTop = drawTop;
        this.drawBottom = drawBottom;
        this.color = color;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final ComposeOwner composeOwner = (ComposeOwner)o;
        final float s0 = composeOwner.dpToPx(0.8f);
        final float s2 = composeOwner.dpToPx(8.0f);
        // Half the stroke width, used as the inset. If s0 is 1.6 px, n is 0.8, so a stroke
        // centered on x = 0.8 covers 0 to 1.6 and stays in bounds.
        final float n = s0 / 2.0f;
        // Right-edge x is the width from the high 32 bits of getSize, minus the inset; a 200 px
        // wide box gives 199.2.
        final float n2 = Float.intBitsToFloat((int)(composeOwner.getSize() >> 32)) - n;
        final float n3 = Float.intBitsToFloat((int)(composeOwner.getSize() & 0xFFFFFFFFL)) - n;
        // Side of the square box each corner arc is drawn in, twice the radius.
        final float n4 = s2 * 2.0f;
        float n5;
        // With a top end the sides start just below the corner arc at n + s2; without one they run
        // from y = 0.
        if (this.drawTop) {
            n5 = n + s2;
        }
        else {
            n5 = 0.0f;
        }
        float n6;
        // With a bottom end the sides stop just above the bottom arc; without one they run to the
        // full height, so that end stays open.
        if (this.drawBottom) {
            n6 = n3 - s2;
        }
        else {
            n6 = Float.intBitsToFloat((int)(composeOwner.getSize() & 0xFFFFFFFFL));
        }
        ComposeOwner.drawLine(composeOwner, this.color, (long)Float.floatToRawIntBits(n) << 32 | (Float.floatToRawIntBits(n5) & 0xFFFFFFFFL), (long)Float.floatToRawIntBits(n) << 32 | (Float.floatToRawIntBits(n6) & 0xFFFFFFFFL), s0, null, 496);
        ComposeOwner.drawLine(composeOwner, this.color, (long)Float.floatToRawIntBits(n2) << 32 | (Float.floatToRawIntBits(n5) & 0xFFFFFFFFL), (long)Float.floatToRawIntBits(n2) << 32 | (Float.floatToRawIntBits(n6) & 0xFFFFFFFFL), s0, null, 496);
        if (this.drawTop) {
            // Top edge runs from where the left arc ends to where the right arc begins, at y = n.
            ComposeOwner.drawLine(composeOwner, this.color, (long)Float.floatToRawIntBits(n + s2) << 32 | (Float.floatToRawIntBits(n) & 0xFFFFFFFFL), (long)Float.floatToRawIntBits(n2 - s2) << 32 | (Float.floatToRawIntBits(n) & 0xFFFFFFFFL), s0, null, 496);
            final long color = this.color;
            final long n7 = (long)Float.floatToRawIntBits(n) << 32 | (Float.floatToRawIntBits(n) & 0xFFFFFFFFL);
            final long n8 = (long)Float.floatToRawIntBits(n4) << 32 | (Float.floatToRawIntBits(n4) & 0xFFFFFFFFL);
            // Starting at 180 with a 90 sweep in a box at (n, n) of side n4 gives the quarter
            // circle that joins the left side to the top edge.
            composeOwner.drawArc(color, 180.0f, 90.0f, n7, n8, new StrokeStyle(s0, 0.0f, 0, 0, null, 30));
            // The top-right box is shifted left by its own side, so its right edge lands on n2 and
            // the arc meets the right side line.
            composeOwner.drawArc(this.color, 270.0f, 90.0f, (long)Float.floatToRawIntBits(n2 - n4) << 32 | (Float.floatToRawIntBits(n) & 0xFFFFFFFFL), n8, new StrokeStyle(s0, 0.0f, 0, 0, null, 30));
        }
        if (this.drawBottom) {
            ComposeOwner.drawLine(composeOwner, this.color, (long)Float.floatToRawIntBits(n + s2) << 32 | (Float.floatToRawIntBits(n3) & 0xFFFFFFFFL), (long)Float.floatToRawIntBits(n2 - s2) << 32 | (Float.floatToRawIntBits(n3) & 0xFFFFFFFFL), s0, null, 496);
            final long color2 = this.color;
            // The bottom boxes start at n3 - n4, so their lower edge sits on the bottom line;
            // starts of 90 and 0 give the lower-left and lower-right quarters.
            final long n9 = (long)Float.floatToRawIntBits(n) << 32 | (Float.floatToRawIntBits(n3 - n4) & 0xFFFFFFFFL);
            final long n10 = (long)Float.floatToRawIntBits(n4) << 32 | (Float.floatToRawIntBits(n4) & 0xFFFFFFFFL);
            composeOwner.drawArc(color2, 90.0f, 90.0f, n9, n10, new StrokeStyle(s0, 0.0f, 0, 0, null, 30));
            composeOwner.drawArc(this.color, 0.0f, 90.0f, (long)Float.floatToRawIntBits(n2 - n4) << 32 | (Float.floatToRawIntBits(n3 - n4) & 0xFFFFFFFFL), n10, new StrokeStyle(s0, 0.0f, 0, 0, null, 30));
        }
        return Unit.INSTANCE;
    }
}
