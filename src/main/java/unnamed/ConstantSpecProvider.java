/*
 * Supplies one shared spring spec for every animated float index. It has damping ratio 1
 * (critically damped, so no overshoot) and stiffness 1500.
 */
package unnamed;

import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.FloatSpringSpec;
import androidx.compose.animation.core.Spring;

public final class ConstantSpecProvider implements Animations {
    public static final ConstantSpecProvider INSTANCE = new ConstantSpecProvider();
    public static final FloatSpringSpec defaultSpec = new FloatSpringSpec(1.0f, 1500.0f, Spring.DefaultDisplacementThreshold);

    @Override
    public final FloatAnimationSpec get(int i) {
        // The index is ignored, and each call returns the same instance.
        return defaultSpec;
    }
}
