/*
 * An Android Property that reads and writes an ImageView's image matrix, so the view's matrix can
 * be driven through the Property API.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix tempMatrix = new Matrix();

    @Override
    public final void set(Object object, Object value) {
        ImageView view = (ImageView) object;
        // Passes the caller's matrix straight to the view.
        view.setImageMatrix((Matrix) value);
    }

    @Override
    public final Object get(Object object) {
        ImageView view = (ImageView) object;
        Matrix imageMatrix = view.getImageMatrix();
        // The same tempMatrix is refilled on every get, so the next call overwrites a returned
        // value; copy it if you need to keep it.
        Matrix matrix = this.tempMatrix;
        matrix.set(imageMatrix);
        return matrix;
    }

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }
}
