/*
 * Declares a single operation that applies a graphics Matrix to the implementer.
 */
package unnamed;

import android.graphics.Matrix;

public interface Transformable {
    void applyMatrix(Matrix matrix);
}
