/*
 * Builds the outline of a perps button as a path: a rounded rectangle with one side cut at a
 * slant, on the right for LONG and on the left for SHORT. load unpacks the size and clamps the
 * corner radius and slant to it. It then traces the path with a quadratic curve at every corner
 * and wraps it in a PathOutline.
 */
package one.mixin.android.ui.wallet;

import androidx.compose.ui.unit.Density;
import unnamed.Density2;
import unnamed.KeyedLoader;
import unnamed.PathFactory;
import unnamed.PathOutline;
import unnamed.PathWrapper;
import unnamed.TokenViews;
import unnamed.nx9;

public final class MarketPerpsButtonShape implements KeyedLoader {
    public final MarketPerpsButtonSide side;

    public MarketPerpsButtonShape(MarketPerpsButtonSide marketPerpsButtonSide) {
        marketPerpsButtonSide.getClass();
        this.side = marketPerpsButtonSide;
    }

    @Override
    public final TokenViews load(long j, nx9 layoutDirection, Density density2) {
        density2.getClass();
        float radius = density2.toPx(8.0f);
        // The packed size holds the width in its upper 32 bits and the height in its lower 32
        // bits, each stored as float bits.
        float height = Float.intBitsToFloat((int) (j & 4294967295L));
        // The radius is 8 in density units, capped at half the height so the curves at the top and
        // bottom never meet.
        if (radius > height / 2.0f) {
            radius = height / 2.0f;
        }
        int zero = MarketPerpsButtons.zeroValue;
        float slant = density2.toPx(27.0f);
        float width = Float.intBitsToFloat((int) (j >> 32));
        // The slant is 27 density units, capped at a third of the width so narrow buttons keep a
        // straight middle.
        if (slant > width / 3.0f) {
            slant = width / 3.0f;
        }
        // Rounding at the slanted edge, at most half the slant width
        float corner = slant / 2.0f;
        if (!(radius > corner)) {
            corner = radius;
        }
        // dx and dy step back from a slanted corner along the slanted edge by the corner distance.
        // For example, with density 1, width 300 and height 40: slant 27, corner min(8, 13.5) = 8,
        // hypot ≈ 48.3, dx ≈ 4.5, dy ≈ 6.6.
        float hypot = (float) Math.hypot(slant, height);
        float dx = corner * slant / hypot;
        float dy = height * corner / hypot;
        PathWrapper create = PathFactory.create();
        // LONG puts the slant on the right. The top edge reaches x = width, and the bottom edge
        // ends at width - slant.
        if (this.side == MarketPerpsButtonSide.LONG) {
            create.moveTo(radius, 0.0f);
            create.lineTo(width - corner, 0.0f);
            create.quadTo(width, 0.0f, width - dx, dy);
            create.lineTo(width - slant + dx, height - dy);
            create.quadTo(width - slant, height, width - slant - corner, height);
            create.lineTo(radius, height);
            create.quadTo(0.0f, height, 0.0f, height - radius);
            create.lineTo(0.0f, radius);
            create.quadTo(0.0f, 0.0f, radius, 0.0f);
        } else {
            // SHORT mirrors it: the slant runs from (slant, 0) down to (0, height), so the
            // straight top edge starts after the curve, at slant + corner.
            float start = slant + corner;
            create.moveTo(start, 0.0f);
            create.lineTo(width - radius, 0.0f);
            create.quadTo(width, 0.0f, width, radius);
            create.lineTo(width, height - radius);
            create.quadTo(width, height, width - radius, height);
            create.lineTo(corner, height);
            create.quadTo(0.0f, height, dx, height - dy);
            create.lineTo(slant - dx, dy);
            create.quadTo(slant, 0.0f, start, 0.0f);
        }
        create.path.close();
        return new PathOutline(create);
    }
}
