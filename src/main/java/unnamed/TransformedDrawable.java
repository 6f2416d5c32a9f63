/*
 * Abstract base whose subclasses draw onto a Canvas given a Matrix, a ShadowRenderer and an alpha.
 * Each instance owns a transform Matrix, while IDENTITY_MATRIX is one shared static.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class TransformedDrawable {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public final Matrix transform = new Matrix();

    public TransformedDrawable() {}

    public abstract void drawWith(Matrix transform, com.google.android.material.shadow.ShadowRenderer renderer, int alpha, Canvas canvas);

}
