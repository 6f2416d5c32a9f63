/*
 * Contract for transforming a matrix given a factory and a point, with a shared DEFAULT allocator.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;

public interface MatrixTransformer {
    Allocator DEFAULT = new Allocator((byte) 15);

    void applyTransform(MatrixTransformationFactory matrixTransformationFactory, Matrix matrix, Point point);
}
