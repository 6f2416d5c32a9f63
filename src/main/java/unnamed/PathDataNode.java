/*
 * Holds a path command letter with its float parameters, plus the math that turns an elliptical
 * arc into cubic Bezier curves on an android.graphics.Path. arcTo works in a frame where the
 * ellipse is a unit circle. There it rotates and scales the endpoints, finds the circle's center,
 * and derives the start angle and sweep from the two flags. It then maps the center back and emits
 * one cubic per segment. The copy constructor copies the parameter array, so the two nodes never
 * share it.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {

    public char type;
    public final float[] params;

    public PathDataNode(PathDataNode pathDataNode) {
        this.type = pathDataNode.type;
        float[] params = pathDataNode.params;
        this.params = java.util.Arrays.copyOf(params, params.length);
    }

    public static void arcTo(Path path, float x0, float y0, float x1, float y1, float a,
                             float b, float theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        // theta is in degrees; a and b are the x and y radii.
        double thetaRad = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaRad);
        double sinTheta = Math.sin(thetaRad);
        // The first curve starts exactly at (x0, y0), not at a point recomputed from the ellipse.
        double startX = x0;
        double startY = y0;
        double radiusX = a;
        // The endpoints are rotated by -theta and divided by the radii, so the ellipse becomes a
        // unit circle in this primed space.
        double x0p = (startY * sinTheta + startX * cosTheta) / radiusX;
        double radiusY = b;
        double y0p = (startY * cosTheta + -x0 * sinTheta) / radiusY;
        double endY = y1;
        double x1p = (endY * sinTheta + x1 * cosTheta) / radiusX;
        double y1p = (endY * cosTheta + -x1 * sinTheta) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2.0;
        double ym = (y0p + y1p) / 2.0;
        double dsq = dy * dy + dx * dx;
        // Identical endpoints define no unique arc, so nothing is drawn.
        if (dsq == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // A unit circle passes through both points only if their distance d is at most 2, that is
        // dsq <= 4, which makes 1/dsq - 0.25 >= 0.
        double disc = 1.0 / dsq - 0.25;
        if (disc < 0.0) {
            Log.w("PathParser", "Points are too far apart " + dsq);
            // The radii are scaled so the distance becomes just under 2, and the call is retried.
            // For example, dsq = 9 gives adjust = 3/1.99999 ≈ 1.5000075, and the retried distance
            // is 3/adjust = 1.99999.
            float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            arcTo(path, x0, y0, x1, y1, a * adjust, adjust * b, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        // s·d = sqrt(1 - d²/4) is how far the center sits from the chord's midpoint, along the
        // perpendicular (-dy, dx).
        double s = Math.sqrt(disc);
        double sdx = s * dx;
        double sdy = s * dy;
        double cx;
        double cy;
        // Of the two possible centers, equal flags pick the one on the (-dy, dx) side, and
        // differing flags pick the other.
        if (isMoreThanHalf == isPositiveArc) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }
        double eta0 = Math.atan2(y0p - cy, x0p - cx);
        double sweep = Math.atan2(y1p - cy, x1p - cx) - eta0;
        // When the sweep's sign disagrees with isPositiveArc, a full turn is added or removed. For
        // example, -π/2 with a positive arc becomes 3π/2.
        if (isPositiveArc != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        // The center is scaled by the radii and rotated by +theta back into path coordinates.
        double scaledCx = cx * radiusX;
        double scaledCy = cy * radiusY;
        double centerX = scaledCx * cosTheta - scaledCy * sinTheta;
        double centerY = scaledCy * cosTheta + scaledCx * sinTheta;
        // Split the arc into segments of at most a quarter turn, each drawn as one cubic Bezier.
        int numSegments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
        double cosRotation = Math.cos(thetaRad);
        double sinRotation = Math.sin(thetaRad);
        double cosEta0 = Math.cos(eta0);
        double sinEta0 = Math.sin(eta0);
        double negRadiusX = -radiusX;
        double negRxCos = negRadiusX * cosRotation;
        double rySin = radiusY * sinRotation;
        // derivX and derivY are the ellipse's tangent at angle eta0 in path coordinates. Together
        // with startX and startY, they describe where the current segment begins.
        double derivX = negRxCos * sinEta0 - rySin * cosEta0;
        double negRxSin = negRadiusX * sinRotation;
        double ryCos = radiusY * cosRotation;
        double anglePerSegment = sweep / numSegments;
        double derivY = cosEta0 * ryCos + sinEta0 * negRxSin;
        int segment = 0;
        while (segment < numSegments) {
            double eta1 = eta0 + anglePerSegment;
            double sinEta1 = Math.sin(eta1);
            double cosEta1 = Math.cos(eta1);
            double endPointX = radiusX * cosRotation * cosEta1 + centerX - rySin * sinEta1;
            double endPointY = ryCos * sinEta1 + (radiusX * sinRotation * cosEta1 + centerY);
            double endDerivX = negRxCos * sinEta1 - rySin * cosEta1;
            double endDerivY = cosEta1 * ryCos + sinEta1 * negRxSin;
            double etaDelta = eta1 - eta0;
            double tan = Math.tan(etaDelta / 2.0);
            double sinEtaDelta = Math.sin(etaDelta);
            // alpha sets how far along each end tangent the two control points lie. It depends
            // only on the segment's angular span.
            double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinEtaDelta / 3.0;
            path.rLineTo(0.0f, 0.0f);
            path.cubicTo((float) (derivX * alpha + startX), (float) (derivY * alpha + startY), (float) (endPointX - alpha * endDerivX),
                    (float) (endPointY - alpha * endDerivY), (float) endPointX, (float) endPointY);
            segment++;
            // The segment's end point, tangent and angle become the next segment's start, so
            // consecutive curves join smoothly.
            startY = endPointY;
            eta0 = eta1;
            derivY = endDerivY;
            startX = endPointX;
            derivX = endDerivX;
        }
    }

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }
}
