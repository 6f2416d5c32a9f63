/*
 * Builds an android.graphics.Path from drawing commands, optionally replaying a PathStep into
 * itself during construction. Each command stores its end point in lastX and lastY, which arcTo
 * needs because an arc is given only by its end point, while ArcUtils.drawArc must also be told
 * where it starts.
 */
package unnamed;

import android.graphics.Path;

public final class PathBuilder implements PathSink {

    public final Path path;
    public float lastX;
    public float lastY;

    public PathBuilder(PathStep pathStep) {
        Path path = new Path();
        this.path = path;
        if (pathStep != null) {
            // Replaying here means the path is already complete when the constructor returns.
            pathStep.writeTo(this);
        }
    }

    @Override // unnamed.PathSink
    public final void arcTo(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
        ArcUtils.drawArc(this.lastX, this.lastY, f, f2, f3, z, z2, f4, f5, this);
        this.lastX = f4;
        this.lastY = f5;
    }

    @Override // unnamed.PathSink
    public final void close() {
        // The tracked point is left unchanged on close, so a following arcTo starts from the last
        // drawn end point.
        this.path.close();
    }

    @Override // unnamed.PathSink
    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        this.path.cubicTo(f, f2, f3, f4, f5, f6);
        this.lastX = f5;
        this.lastY = f6;
    }

    @Override // unnamed.PathSink
    public final void lineTo(float f, float f2) {
        this.path.lineTo(f, f2);
        this.lastX = f;
        this.lastY = f2;
    }

    @Override // unnamed.PathSink
    public final void moveTo(float f, float f2) {
        this.path.moveTo(f, f2);
        this.lastX = f;
        this.lastY = f2;
    }

    @Override // unnamed.PathSink
    public final void quadTo(float f, float f2, float f3, float f4) {
        this.path.quadTo(f, f2, f3, f4);
        this.lastX = f3;
        this.lastY = f4;
    }
}
