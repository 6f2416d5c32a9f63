package unnamed;

/**
 * A keyframe's value at a time (FloatKeyframeValue is the float one): copyFrom takes another's value,
 * copyAt gives the same value at another time.
 */
public abstract class KeyframeValue {
    public final long time;

    public KeyframeValue(long time) {
        this.time = time;
    }

    public abstract void copyFrom(KeyframeValue source);

    public abstract KeyframeValue copyAt(long time);
}
