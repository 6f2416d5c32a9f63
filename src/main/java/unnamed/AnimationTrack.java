/*
 * Holds an animation's order key, optional interpolator, duration and a progress value set by
 * callers. getInterpolatedProgress passes progress through the interpolator when one is present
 * and otherwise returns it unchanged.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class AnimationTrack {
    public final short duration;
    public final Interpolator interpolator;
    public float progress;
    public final int order;

    public AnimationTrack(int order, Interpolator interpolator, long duration) {
        this.order = order;
        this.interpolator = interpolator;
        this.duration = (short) duration;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Upper bound for progress; subclasses may override this value of 1.
     */
    public float getMaxProgress() {
        return 1.0f;
    }

    public int getOrder() {
        return order;
    }

    public float getInterpolatedProgress() {
        float p = this.progress;
        if (this.interpolator != null) {
            p = this.interpolator.getInterpolation(this.progress);
        }
        return p;
    }

    public long getDuration() {
        return this.duration;
    }

}
