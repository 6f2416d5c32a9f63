/*
 * Builds an Android Path through a growing list of points. Three or more points are joined by
 * cubic Bézier segments whose control points come from a tridiagonal solve, run separately for x
 * and for y. Points live in xs and ys below count, and addPoint doubles storage when it is full.
 * Every change rebuilds the whole path through updatePath, and parcelling writes only the used
 * points.
 */
package unnamed;

import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SplinePath implements Parcelable {
    public final Path path;

    /**
     * Only indices below count hold points; the rest is spare capacity.
     */
    public float[] xs;
    public float[] ys;

    public int count;
    /**
     * For segment i, from point i to point i+1, ctrlL holds the first control point and ctrlR the
     * second.
     */
    public float[] ctrlLxs;
    public float[] ctrlLys;
    public float[] ctrlRxs;
    public float[] ctrlRys;

    // Tridiagonal system used to solve for the control points
    public float[] lower;
    public float[] diagonal;
    public float[] upper;
    public float[] rhs;

    public SplinePath(float[] xs, float[] ys, int count) {
        path = new Path();
        this.count = count;
        this.xs = (xs != null) ? xs : new float[256];
        this.ys = (ys != null) ? ys : new float[256];
        // Helper arrays match the length of xs, one slot more than the solver needs when xs is
        // full.
        int capacity = this.xs.length;
        allocateArrays(capacity);
        updatePath();
    }

    public void addPoint(float x, float y) {
        if (xs == null || count == xs.length) {
            // Doubling 256 gives 512 point slots, and the helpers get 511, because solveSpline
            // with n points writes only indices 0 to n-2.
            int newLen = (xs != null) ? xs.length << 1 : 256;
            xs = Arrays.copyOf(xs, newLen);
            ys = Arrays.copyOf(ys, newLen);
            int capacity = newLen - 1;
            allocateArrays(capacity);
        }
        xs[count] = x;
        ys[count] = y;
        count++;
        updatePath();
    }

    public void allocateArrays(int length) {
        int n = length;
        ctrlLxs = new float[n];
        ctrlLys = new float[n];
        ctrlRxs = new float[n];
        ctrlRys = new float[n];
        lower = new float[n];
        diagonal = new float[n];
        upper = new float[n];
        rhs = new float[n];
    }

    /**
     * Uses the Thomas algorithm on one axis and needs n of at least 3, which updatePath ensures.
     * For knots 0, 1, 2 the rows give 2c0+c1=2 and, after elimination, 6c1=8. That makes c1=4/3
     * and c0=1/3, with endPoints 2/3 and 5/3: evenly spaced controls on a straight line.
     */
    public void solveSpline(int n, float[] knots, float[] controlPoints, float[] endPoints) {
        final int n1 = n - 1;

        // The first row, 2*c0 + c1 = k0 + 2*k1, fixes the start of the curve.
        lower[0] = 0;
        diagonal[0] = 2;
        upper[0] = 1;
        rhs[0] = knots[0] + 2 * knots[1];

        for (int i = 1; i < n - 2; i++) {
            lower[i] = 1;
            diagonal[i] = 4;
            upper[i] = 1;
            rhs[i] = 4 * knots[i] + 2 * knots[i + 1];
        }
        // The last row overwrites index n-2 even when the middle loop wrote nothing, as happens
        // with n=3.
        lower[n - 2] = 2;
        diagonal[n - 2] = 7;
        upper[n - 2] = 0;
        rhs[n - 2] = 8 * knots[n - 2] + knots[n1];

        // Forward elimination folds each row's lower term into its diagonal and right side, which
        // leaves an upper bidiagonal system.
        for (int i = 1; i < n1; i++) {
            float k = lower[i] / diagonal[i - 1];
            diagonal[i] -= k * upper[i - 1];
            rhs[i] -= k * rhs[i - 1];
        }

        controlPoints[n - 2] = rhs[n - 2] / diagonal[n - 2];

        // Back substitution runs from the last unknown down to index 0.
        for (int i = n - 3; i >= 0; i--) {
            controlPoints[i] = (rhs[i] - upper[i] * controlPoints[i + 1]) / diagonal[i];
        }

        // Each second control point mirrors the next segment's first control point through the
        // shared knot, so tangents match at inner knots.
        for (int i = 0; i < n - 2; i++) {
            endPoints[i] = 2 * knots[i + 1] - controlPoints[i + 1];
        }

        // The final segment's second control point lies halfway between its first control point
        // and the last knot.
        endPoints[n - 2] = 0.5f * (knots[n1] + controlPoints[n - 2]);
    }

    public void updatePath() {
        path.reset();

        // With fewer than three points no solve is needed: one point draws a zero-length line, and
        // two draw a straight one.
        if (count > 2) {
            solveSpline(count, xs, ctrlLxs, ctrlRxs);
            solveSpline(count, ys, ctrlLys, ctrlRys);
        }

        path.moveTo(xs[0], ys[0]);

        switch (count) {
            case 0:
                break;
            case 1:
                path.lineTo(xs[0], ys[0]);
                break;
            case 2:
                path.lineTo(xs[1], ys[1]);
                break;
            default:
                for (int i = 0; i < count - 1; i++) {
                    path.cubicTo(ctrlLxs[i], ctrlLys[i],
                            ctrlRxs[i], ctrlRys[i],
                            xs[i + 1], ys[i + 1]);
                }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the first count values are written, so spare capacity never reaches the parcel.
        out.writeFloatArray(Arrays.copyOfRange(xs, 0, count));
        out.writeFloatArray(Arrays.copyOfRange(ys, 0, count));
    }

    public static final Parcelable.Creator<SplinePath> CREATOR = new IndexedParcelCreator((byte)10);
}
