/*
 * A child container node of kind "group" that keeps the last matrix passed to transform.
 */
package unnamed;

import android.graphics.Matrix;

public class GroupElement extends ChildContainerNode implements MatrixTransform {
    public Matrix matrix;

    @Override
    public final void transform(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String getKind() {
        return "group";
    }
}
