/*
 * Draws a progress track over existing content. After drawContent it clips to a circle of radius
 * toPx(10), placed along the width at percent, and then draws dots every 25 percent starting at 0.
 * Dots up to percent use colorStart and later ones use colorEnd. In right-to-left layouts both the
 * circle and the dots are mirrored. The canvas is saved before clipping, and the finally block
 * passes the saved size to StringBuilderFactory.restore even when drawing throws.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RippleDrawAction implements Function1
{
    public final long colorEnd;
    public final long colorStart;
    public final float percent;

    public RippleDrawAction(final float n, final long n2, final long colorEnd) {
        this.percent = n;
        this.colorStart = n2;
        this.colorEnd = colorEnd;
    }

    @Override
    public final Object invoke(final Object o) {
        final Cancelable cancelable = (Cancelable)o;
        cancelable.drawContent();
        final ScopeHolder2 scope = cancelable.drawScope;
        final float radius = cancelable.toPx(10.0f);
        float fraction;
        if (cancelable.getLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Rtl) {
            // Mirroring example: percent 30 in RTL gives fraction 0.7.
            fraction = 1.0f - this.percent / 100.0f;
        }
        else {
            fraction = this.percent / 100.0f;
        }
        final float diameter = 2.0f * radius;
        // scope.size() packs the width into the upper 32 bits and the height into the lower 32,
        // each as raw float bits; PositionMath.along places the centre from the width, the
        // diameter, the fraction and the radius.
        final float centerX = PositionMath.along(Float.intBitsToFloat((int)(scope.size() >> 32)), diameter, fraction, radius);
        // Vertically centred: a height of 200 gives centerY 100.
        final float centerY = Float.intBitsToFloat((int)(scope.size() & 0xFFFFFFFFL)) / 2.0f;
        final PathWrapper pathWrapper = PathFactory.newPath();
        RectF rect = pathWrapper.rect;
        // The RectF is allocated once and kept on the wrapper for later use.
        if (rect == null) {
            rect = new RectF();
            pathWrapper.rect = rect;
        }
        rect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        pathWrapper.path.addOval(pathWrapper.rect, Path.Direction.CCW);
        final RecordingSession session = scope.drawContext;
        final long previousSize = session.getSize();
        session.getCanvas().save();
        try {
            ((RecordingSession)((CanvasState)session.transform).owner).getCanvas().clipPath(pathWrapper, 0);
            // i steps by 25 from 0 up to the bound from IndexUtils.progressionLast. With percent
            // 60, the dots at 0, 25 and 50 take colorStart and any from 75 on take colorEnd.
            for (int c = IndexUtils.progressionLast(0, 100, 25), i = 0; i <= c; i += 25) {
                float n;
                // Each dot's x is (width − diameter) × n + radius, so n 0 puts it at radius and n
                // 1 at width − radius, keeping it inside both edges.
                if (cancelable.getLayoutDirection() == androidx.compose.ui.unit.LayoutDirection.Rtl) {
                    n = 1.0f - i / 100.0f;
                }
                else {
                    n = i / 100.0f;
                }
                // the dot centre is passed as x and y packed into one long
                ComposeOwner.drawCircle(cancelable, (i <= this.percent) ? this.colorStart : this.colorEnd, cancelable.toPx(3.0f), (long)Float.floatToRawIntBits((Float.intBitsToFloat((int)(scope.size() >> 32)) - diameter) * n + radius) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope.size() & 0xFFFFFFFFL)) / 2.0f) & 0xFFFFFFFFL, null, 120);
            }
        }
        finally {
            StringBuilderFactory.restore(session, previousSize);
        }
        return Unit.INSTANCE;
    }
}
