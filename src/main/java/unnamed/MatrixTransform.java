/*
 * Single-method callback that receives an android.graphics.Matrix to work on.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixTransform {
    void transform(Matrix matrix);
}
