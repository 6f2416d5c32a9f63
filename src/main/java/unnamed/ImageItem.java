/*
 * Canvas item that reports the type name "image" and holds a label, four handles and a matrix;
 * transform stores the given matrix reference, replacing any earlier one rather than combining
 * with it.
 */
package unnamed;

import android.graphics.Matrix;
import unnamed.canvas.Handle;

public final class ImageItem extends CanvasItem implements MatrixTransform {
    public String label;
    public Handle startHandle;
    public Handle endHandle;
    public Handle bottomHandle;
    public Handle topHandle;
    public Matrix transform;

    @Override
    public final void transform(Matrix matrix) {
        this.transform = matrix;
    }

    @Override
    public final String getTypeName() {
        return "image";
    }
}
