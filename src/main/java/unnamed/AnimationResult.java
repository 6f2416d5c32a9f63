package unnamed;

public final class AnimationResult {
    public final AnimationState endState;
    public final EndReason endReason;

    public AnimationResult(AnimationState animationState, EndReason endReason) {
        this.endState = animationState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
    }
}
