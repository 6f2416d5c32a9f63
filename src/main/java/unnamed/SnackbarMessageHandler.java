/*
 * Drives a snackbar through show and hide messages. Showing attaches the view to its target parent
 * the first time, sets it to visibility 4, and then either shows it at once or records a pending
 * show. Hiding either finishes at once through onViewHidden or starts a fade or slide animation
 * whose listener gets the message's arg1. Other modes touch only Resource objects.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;

import java.util.List;

/**
 * Mode 0 handles show (what 0) and hide (what 1). Any other mode only releases a Resource
 * on what 1. Unhandled messages return false.
 */
public final class SnackbarMessageHandler implements Handler.Callback {

    public final byte mode;

    public SnackbarMessageHandler(byte mode) {
        this.mode = mode;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Starts as handled; only an unknown what value clears it.
        boolean consumed = true;
        if (mode != 0) {
            // In other modes, message.obj must be a Resource when what is 1, or the cast fails.
            if (message.what == 1) {
                ((Resource) message.obj).release();
            } else {
                consumed = false;
            }
            return consumed;
        }
        int i = message.what;
        if (i == 0) {
            BaseSnackbar snackbar = (BaseSnackbar) message.obj;
            SnackbarContentView view = snackbar.view;
            // Attaching happens only when the view has no parent; a view already attached goes
            // straight to the show step.
            if (view.getParent() == null) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Only coordinator params get the new behavior, which is wired to the snackbar's
                // swipe callback and a ComponentHolder, plus a fixed gravity. Other params are
                // attached unchanged.
                if (lp instanceof CoordinatorParams) {
                    CoordinatorParams coordinatorLp = (CoordinatorParams) lp;
                    BaseTransientBottomBar$Behavior behavior = new BaseTransientBottomBar$Behavior();
                    behavior.i.getClass();
                    behavior.i.delegate = snackbar.swipeCallback;
                    behavior.b = new ComponentHolder((byte) 8, snackbar);
                    coordinatorLp.setBehavior(behavior);
                    coordinatorLp.gravity = 80;
                }
                ViewGroup targetParent = snackbar.targetParent;
                // inAddView is true for exactly the span of addView and is cleared right after it.
                view.inAddView = true;
                targetParent.addView(view);
                view.inAddView = false;
                // Margins are updated only after the view is attached, and the view is set to
                // visibility 4 before any show step runs.
                snackbar.updateMargins();
                view.setVisibility(4);
            }
            // If the view is not yet laid out, the show is not started here; pendingShow is
            // recorded instead.
            if (view.isLaidOut()) {
                snackbar.showView();
            } else {
                snackbar.pendingShow = true;
            }
        } else if (i == 1) {
            BaseSnackbar snackbar = (BaseSnackbar) message.obj;
            // arg1 reaches the hide listener only on the two animated paths; the direct
            // onViewHidden path ignores it.
            int duration = message.arg1;
            SnackbarContentView view = snackbar.view;
            AccessibilityManager manager = snackbar.accessibilityManager;
            boolean touchExplorationEnabled = false;
            // A null manager leaves the flag false. A null service list from a present manager
            // counts as enabled, and so does any non-empty list.
            if (manager != null) {
                List<AccessibilityServiceInfo> spokenFeedbackAccessibilityServices = manager.getEnabledAccessibilityServiceList(1);
                if (spokenFeedbackAccessibilityServices == null || !spokenFeedbackAccessibilityServices.isEmpty()) {
                    touchExplorationEnabled = true;
                }
            }
            // Skips animation and calls onViewHidden directly when the accessibility check passed
            // or the view's visibility is not 0.
            if (touchExplorationEnabled || view.getVisibility() != 0) {
                snackbar.onViewHidden();
            } else if (view.getAnimationMode() == 1) {
                // Animation mode 1 fades a value from 1 to 0 using the snackbar's fade
                // interpolator and duration; any other mode slides.
                ValueAnimator outAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                outAnimator.setInterpolator(snackbar.fadeInterpolator);
                outAnimator.addUpdateListener(new ViewAnimationUpdater(snackbar, (byte) 0));
                outAnimator.setDuration(snackbar.fadeDuration);
                outAnimator.addListener(new HideAnimationListener(snackbar, duration, (byte) 0));
                outAnimator.start();
            } else {
                ValueAnimator outAnimator = new ValueAnimator();
                // The slide runs from 0 to the view's height, plus its bottom margin when the view
                // has margin params. For a height of 48 and a bottom margin of 16, it animates
                // from 0 to 64.
                int targetHeight = snackbar.view.getHeight();
                ViewGroup.LayoutParams lp = snackbar.view.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    targetHeight += ((ViewGroup.MarginLayoutParams) lp).bottomMargin;
                }
                outAnimator.setIntValues(0, targetHeight);
                outAnimator.setInterpolator(snackbar.slideInterpolator);
                outAnimator.setDuration(snackbar.slideDuration);
                outAnimator.addListener(new HideAnimationListener(snackbar, duration, (byte) 2));
                outAnimator.addUpdateListener(new ViewAnimationUpdater(snackbar, (byte) 3));
                outAnimator.start();
            }
        } else {
            consumed = false;
        }
        return consumed;
    }
}
