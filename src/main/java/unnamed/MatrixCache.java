package unnamed;

import android.graphics.Matrix;

/**
 * The shared scratch Matrix ShadowState reads.
 */
public final class MatrixCache {
    public static final Matrix shared = new Matrix();

    private MatrixCache() {
    }
}
