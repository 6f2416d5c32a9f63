/*
 * Pairs the AnimationState an animation ended with and the AnimationEndReason it stopped for. Both
 * are fixed at construction, and toString prints the reason first.
 */
package unnamed;

import androidx.compose.animation.core.AnimationEndReason;
import androidx.compose.animation.core.AnimationState;

public final class AnimationResult {
    public final AnimationState endState;
    public final AnimationEndReason endReason;

    public AnimationResult(AnimationState animationState, AnimationEndReason endReason) {
        this.endState = animationState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
    }
}
