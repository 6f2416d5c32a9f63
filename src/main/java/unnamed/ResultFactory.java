/*
 * Contract for producing ShapeAppearanceModel values, either empty, from one float or from an int
 * array, plus an emptiness check.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ResultFactory {
    ShapeAppearanceModel empty();

    ShapeAppearanceModel fromFloat(float f2);

    ShapeAppearanceModel fromIntArray(int[] iArr);

    boolean isEmpty();
}
