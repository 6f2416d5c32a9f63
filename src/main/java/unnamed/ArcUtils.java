/*
 * Turns an elliptical arc from (x0, y0) to (x, y), given by radii, x-axis rotation and the
 * large-arc and sweep flags, into cubic Bézier segments fed to sink. It first finds the ellipse's
 * centre and its start and sweep angles.
 */
package unnamed;

public final class ArcUtils {
    public static void drawArc(float x0, float y0, float rx, float ry, float angle, boolean largeArc, boolean sweep, float x, float y, PathSink sink) {
        // Equal endpoints draw nothing.
        if (x0 == x && y0 == y) {
            return;
        }
        // A zero radius degenerates to a straight line.
        if (rx == 0.0f || ry == 0.0f) {
            sink.lineTo(x, y);
            return;
        }
        double a = Math.abs(rx);
        double b = Math.abs(ry);
        double phi = Math.toRadians(angle % 360.0f);
        double c = Math.cos(phi);
        double s = Math.sin(phi);
        double dx = (x0 - x) / 2.0;
        double dy = (y0 - y) / 2.0;
        double x1 = c * dx + s * dy;
        double y1 = c * dy - s * dx;
        double lambda = (x1 * x1) / (a * a) + (y1 * y1) / (b * b);
        // Radii too small to reach both endpoints are scaled up. With rx = ry = 1, endpoints 4
        // apart on x and no rotation, x1 = 2 and lambda = 4, so the radii become 2; coef is then 0
        // and the centre is the midpoint.
        if (lambda > 1.0) {
            a *= Math.sqrt(lambda);
            b *= Math.sqrt(lambda);
        }
        double den = a * a * y1 * y1 + b * b * x1 * x1;
        double coef = Math.sqrt(Math.max(0.0, (a * a * b * b - den) / den)) * (largeArc == sweep ? -1.0 : 1.0);
        double cx1 = coef * a * y1 / b;
        double cy1 = -coef * b * x1 / a;
        double cx = c * cx1 - s * cy1 + (x0 + x) / 2.0;
        double cy = s * cx1 + c * cy1 + (y0 + y) / 2.0;
        double start = Math.atan2((y1 - cy1) / b, (x1 - cx1) / a);
        double sweepAngle = Math.atan2((-y1 - cy1) / b, (-x1 - cx1) / a) - start;
        // Forces the sweep direction the flag asks for.
        if (sweep && sweepAngle < 0.0) {
            sweepAngle += 2.0 * Math.PI;
        } else if (!sweep && sweepAngle > 0.0) {
            sweepAngle -= 2.0 * Math.PI;
        }
        // Each segment covers at most a quarter turn, so a sweep of pi gives n = 2.
        int n = Math.max(1, (int) Math.ceil(Math.abs(sweepAngle) / (Math.PI / 2.0)));
        double step = sweepAngle / n;
        double k = 4.0 / 3.0 * Math.tan(step / 4.0);
        for (int i = 0; i < n; i++) {
            double t1 = start + i * step;
            double t2 = t1 + step;
            double u1 = Math.cos(t1) - k * Math.sin(t1);
            double v1 = Math.sin(t1) + k * Math.cos(t1);
            double u2 = Math.cos(t2) + k * Math.sin(t2);
            double v2 = Math.sin(t2) - k * Math.cos(t2);
            boolean last = i == n - 1;
            // The last end point is the exact target, so rounding cannot leave a gap at the arc's
            // end.
            float ex = last ? x : (float) (cx + c * a * Math.cos(t2) - s * b * Math.sin(t2));
            float ey = last ? y : (float) (cy + s * a * Math.cos(t2) + c * b * Math.sin(t2));
            sink.cubicTo((float) (cx + c * a * u1 - s * b * v1), (float) (cy + s * a * u1 + c * b * v1),
                    (float) (cx + c * a * u2 - s * b * v2), (float) (cy + s * a * u2 + c * b * v2), ex, ey);
        }
    }
}
