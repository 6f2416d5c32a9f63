/*
 * Manages the error and helper text views shown under a TextInputLayout. addIndicator and
 * removeIndicator place views in a lazily built horizontal row whose frame holds indexes 0 and 1.
 * setIndicatorState switches the shown indicator (0 none, 1 error, 2 helper, per
 * getIndicatorView), either with fade and slide animators or immediately. currentState and
 * pendingState are shared by refreshErrorState, shouldAnimate and setIndicatorState, and each
 * state change ends by asking the layout to refresh its background, label and box.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class IndicatorViewController {
    /**
     * Null until the first addIndicator builds it together with errorFrame; removeIndicator and
     * updateIndicatorPadding do nothing while it is null.
     */
    public LinearLayout indicatorArea;
    public final int slideDuration;
    public final TimeInterpolator slideInterpolator;
    public final TextInputLayout textInputLayout;
    public final int fadeInDuration;
    public final int fadeOutDuration;
    public final TimeInterpolator fadeInInterpolator;
    public final TimeInterpolator fadeOutInterpolator;
    public AppCompatTextView errorView;
    public CharSequence errorViewContentDescription;
    public boolean errorEnabled;
    /**
     * Incremented on each add and decremented on each remove while the row exists; reaching zero
     * hides the row.
     */
    public int indicatorsAdded;
    public Typeface typeface;

    public FrameLayout errorFrame;
    public final Context context;
    public final float translationYDistance;

    /**
     * The state now on screen; the immediate path in setIndicatorState updates it, but the
     * animated path leaves it unchanged there.
     */
    public byte currentState;
    /**
     * The state to show next; refreshErrorState chooses it while the error is showing, and
     * shouldAnimate compares it with currentState.
     */
    public byte pendingState;
    public CharSequence pendingText;

    public int errorTextAppearanceRes;
    public int errorLiveRegion;
    public ColorStateList errorTextColor;
    public AppCompatTextView helperView;
    public CharSequence helperText;
    public boolean helperEnabled;
    public int helperTextAppearanceRes;
    public ColorStateList helperTextColor;

    public AnimatorSet animatorSet;

    public IndicatorViewController(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.textInputLayout = textInputLayout;
        // This pixel size is how far an incoming indicator slides down into place.
        this.translationYDistance = this.context.getResources().getDimensionPixelSize(2131165351);
        this.slideDuration = MotionDurations.resolveDuration(this.context, 2130969812, 217);
        this.fadeInDuration = MotionDurations.resolveDuration(this.context, 2130969808, 167);
        this.fadeOutDuration = MotionDurations.resolveDuration(this.context, 2130969812, 167);
        this.slideInterpolator = StorageMotionUtils.resolveMotionEasing(this.context, 2130969817, Interpolators.easing);
        LinearInterpolator linear = Interpolators.linear;
        this.fadeInInterpolator = StorageMotionUtils.resolveMotionEasing(this.context, 2130969817, linear);
        this.fadeOutInterpolator = StorageMotionUtils.resolveMotionEasing(this.context, 2130969820, linear);
    }

    public final void addIndicator(AppCompatTextView view, int index) {
        if (this.indicatorArea == null && this.errorFrame == null) {
            Context context = this.context;
            this.indicatorArea = new LinearLayout(context);
            this.indicatorArea.setOrientation(0);
            LinearLayout indicatorArea = this.indicatorArea;
            TextInputLayout textInputLayout = this.textInputLayout;
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the row is appended after
            // the layout's existing children.
            textInputLayout.addView(indicatorArea, -1, -2);
            this.errorFrame = new FrameLayout(context);
            // Zero width with weight 1 makes the frame take all the width left after the
            // wrap-content views added later.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.indicatorArea.addView(this.errorFrame, params);
            // The padding copies the edit text's padding, so this step is skipped until an edit
            // text exists.
            if (textInputLayout.getEditText() != null) {
                updateIndicatorPadding();
            }
        }
        // indexes 0 and 1 share the frame; others go directly into the indicator area
        if (index != 0 && index != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            this.indicatorArea.addView(view, params);
        } else {
            this.errorFrame.setVisibility(0);
            this.errorFrame.addView(view);
        }
        // 0 is VISIBLE, so adding a view reshows a row that removeIndicator hid with GONE.
        this.indicatorArea.setVisibility(0);
        this.indicatorsAdded++;
    }

    public final void updateIndicatorPadding() {
        if (this.indicatorArea != null) {
            TextInputLayout textInputLayout = this.textInputLayout;
            if (textInputLayout.getEditText() != null) {
                View editText = textInputLayout.getEditText();
                Context context = this.context;
                // When isRtl returns true, the start, top and end padding come from fixed
                // dimension resources instead of the edit text's own padding.
                boolean isRtl = LayoutTraits.isRtl(context);
                View view = this.indicatorArea;
                int paddingStart = editText.getPaddingStart();
                if (isRtl) {
                    paddingStart = context.getResources().getDimensionPixelSize(2131166165);
                }
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131166164);
                if (isRtl) {
                    dimensionPixelSize = context.getResources().getDimensionPixelSize(2131166166);
                }
                int paddingEnd = editText.getPaddingEnd();
                if (isRtl) {
                    paddingEnd = context.getResources().getDimensionPixelSize(2131166165);
                }
                // Bottom padding is always 0; start and end are relative, so they follow the
                // layout direction.
                view.setPaddingRelative(paddingStart, dimensionPixelSize, paddingEnd, 0);
            }
        }
    }

    public final void cancelAnimations() {
        Animator animator = this.animatorSet;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Adds animators for one indicator view whose own state is i, for a change from i2 to i3.
     * Nothing is added when the view is null, not enabled, or neither leaving nor arriving. The
     * leaving view fades to alpha 0 over fadeOutDuration. The arriving view fades to 1 and, if
     * some view is leaving (i2 != 0), also slides from -translationYDistance to 0, both delayed by
     * fadeOutDuration. For example, going from error 1 to helper 2 fades the error out first, then
     * fades and slides the helper in.
     */
    public final void addAnimators(ArrayList list, boolean z, AppCompatTextView textView, int i, int i2, int i3) {
        if (textView != null && z) {
            if (i == i3 || i == i2) {
                boolean z2 = i == i3;
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(textView, View.ALPHA, z2 ? 1.0f : 0.0f);
                objectAnimatorOfFloat.setDuration(z2 ? fadeInDuration : fadeOutDuration);
                objectAnimatorOfFloat.setInterpolator(z2 ? fadeInInterpolator : fadeOutInterpolator);
                if (i == i3 && i2 != 0) {
                    objectAnimatorOfFloat.setStartDelay(fadeOutDuration);
                }
                list.add(objectAnimatorOfFloat);
                if (i3 == i && i2 != 0) {
                    ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, -translationYDistance, 0.0f);
                    objectAnimatorOfFloat2.setDuration(slideDuration);
                    objectAnimatorOfFloat2.setInterpolator(slideInterpolator);
                    objectAnimatorOfFloat2.setStartDelay(fadeOutDuration);
                    list.add(objectAnimatorOfFloat2);
                }
            }
        }
    }

    public final TextView getIndicatorView(int state) {
        if (state != 1) {
            if (state != 2) {
                return null;
            }
            return this.helperView;
        }
        return this.errorView;
    }

    /**
     * Clears the pending text and stops any running animation. While the error is showing, the
     * next state becomes helper if it is enabled with non-empty text, and none otherwise.
     */
    public final void refreshErrorState() {
        this.pendingText = null;
        cancelAnimations();
        if (this.currentState == 1) {
            if (this.helperEnabled && !TextUtils.isEmpty(this.helperText)) {
                this.pendingState = (byte) 2;
            } else {
                this.pendingState = (byte) 0;
            }
        }
        // Comparing against empty text makes shouldAnimate true for any error view holding text,
        // as long as the layout is laid out and enabled.
        setIndicatorState(this.currentState, this.pendingState, shouldAnimate(this.errorView, ""));
    }

    public final void removeIndicator(AppCompatTextView view, int index) {
        ViewGroup indicatorArea = this.indicatorArea;
        if (indicatorArea != null) {
            ViewGroup errorFrame;
            // Indexes 0 and 1 come out of the frame, matching addIndicator; other indexes come out
            // of the row.
            if ((index == 0 || index == 1) && (errorFrame = this.errorFrame) != null) {
                errorFrame.removeView(view);
            } else {
                indicatorArea.removeView(view);
            }
            int remaining = --this.indicatorsAdded;
            View area = this.indicatorArea;
            if (remaining == 0) {
                // 8 is GONE, so the empty row takes no space.
                area.setVisibility(8);
            }
        }
    }

    public final boolean shouldAnimate(AppCompatTextView textView, CharSequence charSequence) {
        View view = this.textInputLayout;
        // Animates only when the layout is laid out and enabled, and then only if the state
        // changes, there is no view, or the view's text differs from the given text.
        return view.isLaidOut() && view.isEnabled() && (this.pendingState != this.currentState || textView == null || !TextUtils.equals(textView.getText(), charSequence));
    }

    public final void setIndicatorState(int current, int next, boolean animate) {
        if (current == next) {
            return;
        }
        if (animate) {
            AnimatorSet set = new AnimatorSet();
            this.animatorSet = set;
            ArrayList list = new ArrayList<>();
            addAnimators(list, this.helperEnabled, this.helperView, 2, current, next);
            addAnimators(list, this.errorEnabled, this.errorView, 1, current, next);
            AnimatorSets.playTogether(set, list);
            TextView fromView = getIndicatorView(current);
            TextView toView = getIndicatorView(next);
            // The listener receives the target state along with the outgoing and incoming views.
            set.addListener(new IndicatorAnimatorListener(this, next, fromView, current, toView));
            set.start();
        } else if (current != next) {
            if (next != 0) {
                View view = getIndicatorView(next);
                if (view != null) {
                    view.setVisibility(0);
                    view.setAlpha(1.0f);
                }
            }
            if (current != 0) {
                TextView view = getIndicatorView(current);
                if (view != null) {
                    // 4 is INVISIBLE, which keeps the view's space so the row height does not
                    // jump; only the error view also loses its text.
                    view.setVisibility(4);
                    if (current == 1) {
                        view.setText(null);
                    }
                }
            }
            this.currentState = (byte) next;
        }
        // Runs on both paths; the animate flag is passed on to the label update.
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.updateEditTextBackground();
        textInputLayout.updateLabelState(animate);
        textInputLayout.updateTextInputBoxState();
    }
}
