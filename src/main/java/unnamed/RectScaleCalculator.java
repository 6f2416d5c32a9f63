/*
 * Single-method interface that measures a RectF and returns a float.
 */
package unnamed;

import android.graphics.RectF;

public interface RectScaleCalculator {
    float measure(RectF rectF);
}
