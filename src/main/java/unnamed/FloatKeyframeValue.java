/*
 * Keyframe value holding one float at a time point; it can take the float from another keyframe or
 * be cloned onto a new time.
 */
package unnamed;

public final class FloatKeyframeValue extends KeyframeValue {
    public float value;

    public FloatKeyframeValue(long time, float value) {
        super(time);
        this.value = value;
    }

    @Override
    public final void copyFrom(KeyframeValue source) {
        source.getClass();
        // Only the float is copied and this keyframe's time stays as it was; a source of another
        // subclass throws ClassCastException.
        value = ((FloatKeyframeValue) source).value;
    }

    @Override
    public final KeyframeValue copyAt(long time) {
        return new FloatKeyframeValue(time, value);
    }
}
