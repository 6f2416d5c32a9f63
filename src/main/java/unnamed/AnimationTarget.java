package unnamed;

/** Receives an animator's frames (current value with the fixed value) and its end. */
public interface AnimationTarget {
    void update(float value, float fixed);

    void onAnimationFinished();
}
