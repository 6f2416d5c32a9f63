/*
 * Opens and closes this frame by animating its layout height. expand() measures the content at the
 * frame's width with no height limit and animates from the current layout height up to the
 * measured height; collapse() animates from the drawn height down to 0. expanded changes at once,
 * before any animation, so a toggle() during an animation reverses it. Each new animation cancels
 * the one still running, so only one animator ever writes the layout height.
 */
package one.mixin.android.widget.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.ExpandAnimatorListener;

/**
 * A frame that opens and closes by animating its height between 0 and its content's height.
 * {@link #animating} is true while a height animation runs (ExpandAnimatorListener keeps it).
 */
public class ExpandLayout extends FrameLayout {
    /**
     * Length of every open or close animation, in milliseconds.
     */
    private static final long DURATION = 200L;

    /** True while the height animation runs. */
    public boolean animating;

    /**
     * Starts true: a new frame counts as open, so expand() returns at once until collapse() has
     * run.
     */
    private boolean expanded = true;
    private ValueAnimator animator;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Opens to the content's height. */
    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        setVisibility(View.VISIBLE);
        // Width is EXACTLY so the content wraps as it will be shown. Before the first layout
        // getWidth() is 0, so the parent's width is used. Height UNSPECIFIED lets the content
        // report its full height.
        measure(MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : ((View) getParent()).getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // A negative layout height is WRAP_CONTENT or MATCH_PARENT, which cannot be animated from,
        // so the animation starts at 0: a closed frame measuring 300 px animates 0 to 300.
        animateHeight(getLayoutParams().height < 0 ? 0 : getLayoutParams().height, getMeasuredHeight(), true);
    }

    /** Closes to no height. */
    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        // The drawn height, so a collapse in the middle of an expand starts where the frame
        // stands.
        animateHeight(getHeight(), 0, false);
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    private void animateHeight(int from, int to, boolean wrapAtEnd) {
        // Cancelled so two animators never write the same layout params.
        if (animator != null) {
            animator.cancel();
        }
        ValueAnimator heightAnimator = ValueAnimator.ofInt(from, to);
        heightAnimator.setDuration(DURATION);
        heightAnimator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (Integer) animation.getAnimatedValue();
            // Only an expand ends on WRAP_CONTENT, so content that grows later still shows; a
            // collapse ends on a fixed 0.
            if (wrapAtEnd && animation.getAnimatedFraction() >= 1f) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            setLayoutParams(params);
        });
        heightAnimator.addListener(new ExpandAnimatorListener(this));
        // Kept so the next call can cancel it.
        animator = heightAnimator;
        heightAnimator.start();
    }
}
