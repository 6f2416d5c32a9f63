/*
 * Base for path transforms; each instance owns a Matrix created at construction.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathMatrixTransform {
   public final Matrix matrix;

   public PathMatrixTransform() {
      this.matrix = new Matrix();
   }

   public abstract void transformPath(Matrix matrix, Path path);
}
