/*
 * Routes animator callbacks for many unrelated objects through one listener class. The kind byte
 * fixed at construction picks how target is cast and what each callback does to it. Start, end and
 * cancel each switch on kind, and any kind without a case there falls to AnimatorListenerAdapter's
 * empty default. Most cases clear stored animator references, reset animation fields or notify the
 * target's own listeners. Android delivers onAnimationEnd after onAnimationCancel, so a cancelled
 * animation runs the cancel case and then the end case for its kind.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;

import one.mixin.android.ui.PipVideoView;
import one.mixin.android.ui.media.pager.overlay.MediaDismissLayout;
import one.mixin.android.widget.ExpandableTextView;
import one.mixin.android.widget.PinMessageLayout;

/**
 * Shared animator listener; {@link #kind} selects which type {@link #target} is and how it reacts.
 */
public final class TaggedAnimatorListener extends AnimatorListenerAdapter {
    /**
     * A target whose type does not match the cast for its kind throws ClassCastException when that
     * callback fires.
     */
    public final byte kind;
    public final Object target;

    public TaggedAnimatorListener(byte tag, Object ref) {
        kind = tag;
        target = ref;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 1: {
                AnimatableWithCallbacks thiz = (AnimatableWithCallbacks) target;
                // The loop iterates a copy, so callbacks added or removed during it only affect
                // later events.
                ArrayList<AnimationCallback> callbacks = new ArrayList(thiz.callbacks);
                for (int i = 0, size = callbacks.size(); i < size; i++) {
                    callbacks.get(i).onAnimationStart(thiz);
                }
                return;
            }

            case 6: {
                super.onAnimationStart(animation);
                ExpandableTextView thiz = (ExpandableTextView) target;
                // While animating, the full original text is shown, and expanded becomes the
                // opposite of the current collapsed flag.
                thiz.setOnClickListener(new TaggedClickListener((byte) 1));
                thiz.expanded = !thiz.getCollapsed();
                thiz.setText(thiz.getOriginalText());
                return;
            }

            case 8: {
                AnimationStateTracker thiz = (AnimationStateTracker) target;
                // The state listener is told first, then state 2 and the animator are recorded.
                // The end case resets both, and it also runs after a cancel.
                thiz.stateListener.onStateChanged(0, false);
                thiz.state = 2;
                thiz.runningAnimator = animation;
                return;
            }

            default: {
                super.onAnimationStart(animation);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                ActionBarOverlayLayout thiz = (ActionBarOverlayLayout) target;
                // End and cancel clear the same two fields for kind 0.
                thiz.mCurrentActionBarTopAnimator = null;
                thiz.mAnimatingForFling = false;
                return;
            }

            case 1: {
                AnimatableWithCallbacks thiz = (AnimatableWithCallbacks) target;
                ArrayList<AnimationCallback> callbacks = new ArrayList(thiz.callbacks);
                for (int i = 0, size = callbacks.size(); i < size; i++) {
                    callbacks.get(i).onAnimationEnd(thiz);
                }
                return;
            }

            case 2: {
                super.onAnimationEnd(animation);

                OverlayDecorator thiz = (OverlayDecorator) target;
                ViewOverlay overlay = null;
                // Indicators are removed only when both the view and its overlay exist;
                // overlayDrawables itself is left unchanged.
                View view = OverlayUtils.getOverlayView(thiz);
                if (view != null) {
                    overlay = view.getOverlay();
                }
                if (overlay != null) {
                    for (OverlayDrawable indicator : (ArrayList<OverlayDrawable>) thiz.overlayDrawables) {
                        overlay.remove(indicator);
                    }
                }
                return;
            }

            case 3: {
                SheetDialog thiz = (SheetDialog) target;
                AnimatorSet sheetAnimator = thiz.sheetAnimator;
                // Only the animator currently stored reacts, so an older animator that finishes
                // after a newer one is assigned changes nothing.
                if (sheetAnimator != null && sheetAnimator.equals(animation)) {
                    thiz.sheetAnimator = null;
                    thiz.getSheetView().setLayerType(View.LAYER_TYPE_NONE, null);
                    thiz.animationDone = true;
                }
                return;
            }

            case 4: {
                BottomSheetBehavior<?> thiz = (BottomSheetBehavior<?>) target;
                // The hidden state is applied first; layout is requested only if viewRef still yields a
                // view.
                thiz.setStateInternal(BottomSheetBehavior.STATE_HIDDEN);
                if (thiz.viewRef != null && thiz.viewRef.get() != null) {
                    ((View) thiz.viewRef.get()).requestLayout();
                }
                return;
            }

            case 5: {
                ChainedAnimation thiz = (ChainedAnimation) target;
                // The next animator starts only after prepare has run, chaining one animation into
                // the next.
                thiz.prepare();
                thiz.nextAnimator.start();
                return;
            }

            case 6: {
                super.onAnimationEnd(animation);
                ExpandableTextView thiz = (ExpandableTextView) target;
                // The final text follows the collapsed flag, and the height returns to
                // WRAP_CONTENT. setLayoutParams re-applies the params so the view lays out again.
                thiz.setText(thiz.getCollapsed() ? thiz.collapsedText : thiz.getOriginalText());
                ViewGroup.LayoutParams layoutParams = thiz.getLayoutParams();
                thiz.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                thiz.setLayoutParams(layoutParams);
                return;
            }

            case 7: {
                ((ExpandableTransformationBehavior) target).currentAnimation = null;
                return;
            }

            case 8: {
                AnimationStateTracker thiz = (AnimationStateTracker) target;
                // State goes back to 0, and the animator recorded at start is dropped.
                thiz.state = 0;
                thiz.runningAnimator = null;
                return;
            }

            case 10: {
                SlideController thiz = (SlideController) target;
                // Both the view's translation and the controller's offset return to 0.
                thiz.targetView.setTranslationY(0.0f);
                thiz.setOffset(0.0f);
                return;
            }

            case 11: {
                MediaDismissLayout thiz = (MediaDismissLayout) target;
                // Transforms return to identity (no translation, scale 1, progress 0) and are
                // applied before any dismiss listener is called.
                thiz.settleAnimator = null;
                thiz.translationX = 0.0f;
                thiz.translationY = 0.0f;
                thiz.scale = 1.0f;
                thiz.dismissProgress = 0.0f;
                thiz.applyTransforms();
                DismissListener listener = thiz.getDismissListener();
                if (listener != null) {
                    listener.onDismiss();
                }
                return;
            }

            case 12: {
                super.onAnimationEnd(animation);
                PinMessageLayout thiz = (PinMessageLayout) target;
                // INVISIBLE hides the content but keeps its layout space.
                thiz.pinContent.setVisibility(View.INVISIBLE);
                return;
            }

            case 13: {
                PipVideoView thiz = (PipVideoView) target;
                // Playback of the current session is stopped if one exists, and the static
                // reference is then cleared even when it was already null.
                thiz.dismiss(true);
                PipSession video = PipSession.current;
                if (video != null) {
                    ((Playback) video.playback).stop();
                }
                PipSession.current = null;
                return;
            }

            case 14: {
                SideSheetBehavior<?> thiz = (SideSheetBehavior<?>) target;
                // The side sheet follows the same hide-then-relayout sequence as kind 4.
                thiz.setStateInternal(SideSheetBehavior.STATE_HIDDEN);
                if (thiz.viewRef != null && thiz.viewRef.get() != null) {
                    ((View) thiz.viewRef.get()).requestLayout();
                }
                return;
            }

            case 15: {
                AnimationTarget thiz = (AnimationTarget) target;
                thiz.onAnimationFinished();
                // Removing itself means later runs of the same animator no longer call
                // onAnimationFinished.
                animation.removeListener(this);
                return;
            }

            default: {
                super.onAnimationEnd(animation);
                return;
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0: {
                ActionBarOverlayLayout thiz = (ActionBarOverlayLayout) target;
                thiz.mCurrentActionBarTopAnimator = null;
                thiz.mAnimatingForFling = false;
                return;
            }

            case 3: {
                SheetDialog thiz = (SheetDialog) target;
                AnimatorSet sheetAnimator = thiz.sheetAnimator;
                // Because the reference is cleared here, the end callback that follows a cancel
                // finds no match, so animationDone stays unset and the layer type is not reset.
                if (sheetAnimator != null && sheetAnimator.equals(animation)) {
                    thiz.sheetAnimator = null;
                }
                return;
            }

            case 9: {
                // A cancel sets Y to 1.0f and invalidates the drawable so that it redraws with
                // that value.
                super.onAnimationCancel(animation);
                ((FocusRingDrawable) target).Y = 1.0f;
                ((FocusRingDrawable) target).invalidateSelf();
                return;
            }

            default: {
                super.onAnimationCancel(animation);
                return;
            }
        }
    }
}
