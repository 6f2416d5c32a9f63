/*
 * Static helpers for rectangles, sizes, rotation angles and android Matrix transforms.
 * buildTransform composes a mapping through the square centered on the origin, and rotationOf and
 * isMirrored read rotation and mirroring back out of a matrix. The remaining methods normalize or
 * test angles and convert between Rect, RectF and Size.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import java.util.Locale;

public abstract class RectTransforms {
    public static final RectF unitRect = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * Maps rectF into the square from -1 to 1, rotates by i degrees about its center, and
     * optionally flips x. It then maps the square onto rectF2. Doing the turn and flip in the
     * centered square keeps them about the centers of both rects.
     */
    public static Matrix buildTransform(RectF rectF, RectF rectF2, int i, boolean z) {
        Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.FILL;
        Matrix matrix = new Matrix();
        matrix.setRectToRect(rectF, unitRect, scaleToFit);
        matrix.postRotate((float) i);
        if (z) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(unitRect, rectF2, scaleToFit);
        matrix.postConcat(matrix2);
        return matrix;
    }

    public static int rotationOf(Matrix matrix) {
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        // Entries 0 and 3 are the scale-x and skew-y terms, so atan2 gives the rotation in
        // radians, which is then multiplied by 180/pi. For example, a 90 degree turn gives
        // atan2(1, 0), which is 90. A result of -90 is normalized to 270.
        return normalizeDegrees((int) Math.round(Math.atan2((double) fArr[3], (double) fArr[0]) * 57.29577951308232d));
    }

    public static boolean isCropped(Rect rect, Size size) {
        if (rect.left == 0 && rect.top == 0 && rect.width() == size.getWidth() && rect.height() == size.getHeight()) {
            return false;
        }
        return true;
    }

    public static boolean isSidewaysRotation(int i) {
        if (i == 90 || i == 270) {
            return true;
        }
        if (i == 0 || i == 180) {
            return false;
        }
        ErrorReporter.report(HashCombiner.withPrefix(i, "Invalid rotation degrees: "));
        return false;
    }

    /**
     * With z, the first size is taken as an exact ratio; otherwise it is the range from
     * (w-1)/(h+1) to (w+1)/(h-1). The second size is always a range, and true means the two
     * overlap. For example, 1920x1080 exact is 1.7778, which lies inside 1279/721 = 1.7739 to
     * 1281/719 = 1.7816 for 1280x720.
     */
    public static boolean aspectCompatible(Size size, boolean z, Size size2) {
        float f;
        float f2;
        if (z) {
            f2 = ((float) size.getWidth()) / ((float) size.getHeight());
            f = f2;
        } else {
            f2 = (((float) size.getWidth()) + 1.0f) / (((float) size.getHeight()) - 1.0f);
            f = (((float) size.getWidth()) - 1.0f) / (((float) size.getHeight()) + 1.0f);
        }
        float width = (((float) size2.getWidth()) + 1.0f) / (((float) size2.getHeight()) - 1.0f);
        float width2 = (((float) size2.getWidth()) - 1.0f) / (((float) size2.getHeight()) + 1.0f);
        if (f2 >= width2 && width >= f) {
            return true;
        }
        return false;
    }

    public static boolean isMirrored(Matrix matrix) {
        float[] fArr = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(fArr);
        float f = fArr[0];
        float f1 = fArr[1];
        float f2 = fArr[2];
        float f3 = fArr[3];
        // The signed angle from the mapped y vector to the mapped x vector is positive only when
        // the matrix flips. Identity gives -90 and false; a -1 x scale gives 90 and true. A vector
        // mapped to zero makes the ratio NaN, so the result is false.
        double sqrt = Math.sqrt((double) ((f1 * f1) + (f * f))) * Math.sqrt((double) ((f3 * f3) + (f2 * f2)));
        return ((float) Math.toDegrees(Math.atan2(((f * f3) - (f1 * f2)) / sqrt, ((f1 * f3) + (f * f2)) / sqrt))) > 0.0f;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static String rectToString(Rect rect) {
        Locale locale = Locale.US;
        return rect.toString() + "(" + rect.width() + "x" + rect.height() + ")";
    }

    public static Size rotatedSize(int i, Size size) {
        boolean z;
        if (i % 90 == 0) {
            z = true;
        } else {
            z = false;
        }
        // Non-multiples of 90 throw IllegalArgumentException. For example, -90 passes, normalizes
        // to 270, and swaps width and height.
        androidx.core.util.Preconditions.checkArgument(z, "Invalid rotation degrees: " + i);
        if (isSidewaysRotation(normalizeDegrees(i))) {
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    public static RectF sizeToRect(Size size) {
        return new RectF(0.0f, 0.0f, (float) size.getWidth(), (float) size.getHeight());
    }

    /**
     * Java's % keeps the sign of i, so adding 360 and taking % again maps any int into 0 to 359.
     * For example, -90 becomes 270 and 450 becomes 90.
     */
    public static int normalizeDegrees(int i) {
        return (((i % 360) + 360) % 360);
    }
}
