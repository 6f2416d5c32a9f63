/*
 * Contract for an animation whose value and velocity are computed at a time in nanoseconds from
 * start, end and start-velocity vectors.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;

public interface SmoothingSource {
    /**
     * Evaluates valueAt at the time durationNanos returns for the same three vectors.
     */
    default AnimationVector compute(AnimationVector start, AnimationVector end, AnimationVector startVelocity) {
        return valueAt(durationNanos(start, end, startVelocity), start, end, startVelocity);
    }

    long durationNanos(AnimationVector start, AnimationVector end, AnimationVector startVelocity);

    boolean isReady();

    AnimationVector valueAt(long j, AnimationVector start, AnimationVector end, AnimationVector startVelocity);

    AnimationVector velocityAt(long j, AnimationVector start, AnimationVector end, AnimationVector startVelocity);
}
