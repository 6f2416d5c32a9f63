/*
 * Animates a TextView's horizontal scale between two scene states. Both capture methods store
 * getScaleX under one key for TextViews and ignore other views. createAnimator reads both values,
 * treats a missing one as 1, and returns a ValueAnimator between them, or null when there is
 * nothing to animate.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

/** Transition to support animating TextViews text size scales. */
public final class TextScaleTransition extends androidx.transition.Transition {

  /**
   * Key shared by both capture methods and createAnimator.
   */
  private static final String PROPNAME_SCALE = "android:textscale:scale";

  @Override
  public final void captureStartValues(androidx.transition.TransitionValues transitionValues) {
    View view = transitionValues.view;
    if (!(view instanceof TextView)) return;
    TextView textView = (TextView) view;
    // Only the X scale is recorded; the Y scale is not captured.
    transitionValues.values.put(PROPNAME_SCALE, textView.getScaleX());
  }

  @Override
  public final void captureEndValues(androidx.transition.TransitionValues transitionValues) {
    View view = transitionValues.view;
    if (!(view instanceof TextView)) return;
    TextView textView = (TextView) view;
    transitionValues.values.put(PROPNAME_SCALE, textView.getScaleX());
  }

  @Override
  public final Animator createAnimator(
      ViewGroup sceneRoot, androidx.transition.TransitionValues startValues, androidx.transition.TransitionValues endValues) {
    // Null tells the transition framework to skip this view, which happens when either state is
    // missing or either view is not a TextView.
    if (startValues == null
        || endValues == null
        || !(startValues.view instanceof TextView)
        || !(endValues.view instanceof TextView)) {
      return null;
    }
    final TextView view = (TextView) endValues.view;
    java.util.Map startVals = startValues.values;
    java.util.Map endVals = endValues.values;
    float startSize =
        (startVals.get(PROPNAME_SCALE) != null)
            ? (Float) startVals.get(PROPNAME_SCALE)
            : 1.0f;
    float endSize =
        (endVals.get(PROPNAME_SCALE) != null)
            ? (Float) endVals.get(PROPNAME_SCALE)
            : 1.0f;
    // Equal scales, for example 1.0 at both ends, need no animator.
    if (startSize == endSize) {
      return null;
    }
    ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
    // The update listener is tied to the end view, the one shown after the transition.
    animator.addUpdateListener(new AnimationUpdateListener((byte) 6, view));
    return animator;
  }
}
