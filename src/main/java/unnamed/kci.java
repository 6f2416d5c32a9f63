package unnamed;

import android.view.animation.Interpolator;

/**
 * A motion interpolator (TrapezoidalMotionInterpolator): a() gives its current velocity, b() tells
 * whether the motion has come to rest.
 */
public interface kci extends Interpolator {
    float a();

    boolean b();
}
