package unnamed;

import android.opengl.Matrix;

/** 4x4 matrix helper (written from DisplayRotationListener's use). */
public final class MatrixHelper {
    private MatrixHelper() {
    }

    /** Writes the inverse of the 4x4 matrix src into dst. */
    public static void invert(float[] dst, float[] src) {
        Matrix.invertM(dst, 0, src, 0);
    }
}
