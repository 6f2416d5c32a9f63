/*
 * Compose-style draw lambda: invoke casts its argument to ComposeOwner and makes two
 * ArcPainter.drawArc calls that share one StrokeStyle, so the track and the progress ring have the
 * same stroke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Draws a full track circle and a progress arc that starts at the top. */
public final class ProgressArcDrawer implements Function1 {
    public final float sweep;
    public final long trackColor;
    public final StrokeStyle paint;
    public final long progressColor;

    public ProgressArcDrawer(float sweep, long trackColor, StrokeStyle paint, long progressColor) {
        this.sweep = sweep;
        this.trackColor = trackColor;
        this.paint = paint;
        this.progressColor = progressColor;
    }

    @Override
    public final Object invoke(Object drawScope) {
        ComposeOwner scope = (ComposeOwner) drawScope;
        // sweep is a fraction of a turn: 0.25 gives a 90-degree arc from 270 to 360 degrees, and 1
        // a full circle over the track.
        float arcLength = 360.0f * this.sweep;
        // The track is drawn first so the progress arc is painted on top of it.
        ArcPainter.drawArc(scope, 0.0f, 360.0f, this.trackColor, this.paint);
        ArcPainter.drawArc(scope, 270.0f, arcLength, this.progressColor, this.paint);
        return Unit.INSTANCE;
    }
}
