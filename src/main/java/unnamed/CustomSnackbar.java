package unnamed;

import one.mixin.android.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class CustomSnackbar extends BaseSnackbar {

  /**
   * The order matters: index 0 is read as the button style and index 1 as the text view style.
   */
  public static final int[] ATTRS =
    new int[] {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
  public final AccessibilityManager accessibilityManager;
  public boolean hasAction;

  public CustomSnackbar(
    Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout callback) {
    super(context, parent, content, callback);
    this.accessibilityManager =
      (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  /**
   * Walks up from the view to find a parent, preferring a CoordinatorLayout and stopping at the
   * window content frame. Returns null when no FrameLayout or CoordinatorLayout lies on the path.
   */
  public static CustomSnackbar make(View view, CharSequence text, int duration) {
    // First we find a suitable parent for our custom view
    ViewGroup parent = null;

    View targetParent = view;
    do {
      if (targetParent instanceof CoordinatorLayout) {
        // We've found a CoordinatorLayout, use it
        parent = (ViewGroup) targetParent;
        break;
      } else if (targetParent instanceof FrameLayout) {
        if (targetParent.getId() == android.R.id.content) {
          // If we've hit the decor content view, then we didn't find a CoL in the
          // hierarchy, so use it.
          parent = (ViewGroup) targetParent;
          break;
        } else {
          // It's not the content view but we'll use it as our fallback
          parent = (ViewGroup) targetParent;
        }
      }

      // A FrameLayout higher up replaces the fallback, so the outermost one reached is used unless
      // a CoordinatorLayout or the content view comes first.
      if (targetParent != null) {
        final ViewParent parent1 = targetParent.getParent();
        targetParent = parent1 instanceof View ? (View) parent1 : null;
      }
    } while (targetParent != null);

    // No CoordinatorLayout and no FrameLayout was found
    if (parent == null) {
        Logger3.warn("No suitable parent found from the given view. Please provide a valid view.");
      // Callers must handle a null result.
      return null;
    }

    final Context context = parent.getContext();

    final LayoutInflater inflater = LayoutInflater.from(context);

    // The layout depends on whether the theme sets both snackbar style attributes
    final TypedArray attributes = context.obtainStyledAttributes(ATTRS);
    // -1 is returned when the theme does not define the attribute.
    final int buttonStyleResId = attributes.getResourceId(0, -1);
    final int textViewStyleResId = attributes.getResourceId(1, -1);
    // The TypedArray must not be read after recycle, so both ids are taken first.
    attributes.recycle();

    // Now we'll inflate our custom view layout
    final SnackbarContentLayout content =
      (SnackbarContentLayout)
        inflater.inflate(
          buttonStyleResId != -1 && textViewStyleResId != -1 ? 2131558901 : 2131558461,
          parent,
          false);

    // The inflated layout serves as both the content view and the callback.
    final CustomSnackbar snackbar = new CustomSnackbar(context, parent, content, content);
    ((SnackbarContentLayout) snackbar.view.getChildAt(0))
      .getMessageView()
      .setText(text);
    // The duration is only stored here. updateDuration applies it.
    snackbar.duration = duration;

    return snackbar;
  }

  /**
   * Empty or null text hides the action and clears its listener. hasAction then feeds the
   * accessibility timeout in updateDuration.
   */
  public final void setAction(CharSequence text, View.OnClickListener listener) {
    final Button actionView =
      ((SnackbarContentLayout) view.getChildAt(0)).getActionView();

    if (TextUtils.isEmpty(text)) {
      actionView.setVisibility(View.GONE);
      actionView.setOnClickListener(null);
      this.hasAction = false;
    } else {
      this.hasAction = true;
      actionView.setVisibility(View.VISIBLE);
      actionView.setText(text);
      actionView.setOnClickListener(new ClickDispatcher(this, listener, (byte) 23));
    }
  }

  /**
   * Applies the duration, adjusted for accessibility. It reschedules the snackbar if it is
   * showing, or updates or replaces the queued record.
   */
  public final void updateDuration() {
    final EventRouter manager = EventRouter.getInstance();
    final AccessibilityManager accessibilityManager = this.accessibilityManager;
    int duration = this.duration;
    // -2 keeps the snackbar shown until it is dismissed
    if (duration != -2) {
      if (Build.VERSION.SDK_INT >= 29) {
        // 3 is FLAG_CONTENT_ICONS | FLAG_CONTENT_TEXT, and FLAG_CONTENT_CONTROLS (4) is added when
        // there is an action, so the system can lengthen the timeout.
        duration =
          accessibilityManager.getRecommendedTimeoutMillis(
            duration,
            3
              | (this.hasAction ? 4 : 0));
      } else {
        // Before API 29, a snackbar with an action stays until dismissed while touch exploration is on
        if (this.hasAction && accessibilityManager.isTouchExplorationEnabled()) {
          duration = -2;
        }
      }
    }

    boolean updated;
    // All queue changes happen under the owner lock.
    synchronized (manager.owner) {
      if (manager.isCurrent(this.callback)) {
        // Already showing: apply the new timeout and reschedule it
        ((SnackbarRecord) manager.registry).duration = duration;
        ((Handler) manager.handler).removeCallbacksAndMessages((SnackbarRecord) manager.registry);
        manager.postDelayedCallback((SnackbarRecord) manager.registry);
        return;
      } else {
        // A queued record for the same callback gets the new duration in place, not a second
        // record.
        updated = manager.store != null
            && ((SnackbarRecord) manager.store).callbackRef.get() == this.callback;
        if (updated) {
          ((SnackbarRecord) manager.store).duration = duration;
        } else {
          // Else, queue it as the next one
          manager.store =
              new SnackbarRecord(duration, this.callback);
        }

        // While a current record exists and sendDelayedMessage accepts it, the queued record
        // waits. Otherwise the slot is cleared and the pending record is dispatched.
        if (manager.registry != null
            && manager.sendDelayedMessage(
            (SnackbarRecord) manager.registry, 4)) {
          return;
        } else {
          manager.registry = null;
          manager.dispatchPending();
        }
      }
    }
  }
}
