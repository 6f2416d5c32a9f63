/*
 * Builds an ObjectAnimator that moves a typed property through the values along a Path, passing no
 * type converter.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class AnimatorHelper
{
    public static <T, V> ObjectAnimator createPathAnimator(final T t, final Property<T, V> property, final Path path) {
        return ObjectAnimator.ofObject(t, property, null, path);
    }
}
