/*
 * Callback taking a TransformTarget, a Matrix and a bitmap Point; DEFAULT holds one shared
 * CheckHelper.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Point;

public interface PointTransformer {

    CheckHelper DEFAULT = new CheckHelper((byte) 20);

    void transformPoint(

            TransformTarget holder,
            Matrix matrix,
            Point bitmapPoint);
}
