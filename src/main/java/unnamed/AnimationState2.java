package unnamed;

/** Animation progress holder that MatrixEvaluator writes its fraction into. */
public class AnimationState2 {
    public float progress;
}
