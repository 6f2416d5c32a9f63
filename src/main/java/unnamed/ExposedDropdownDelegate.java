/*
 * Drives the end icon of a text field whose EditText must be an AutoCompleteTextView, opening and
 * closing its dropdown on icon clicks and accessibility events. setUp() must run first, because it
 * creates the two animators and the AccessibilityManager that updateState(), setDropdownOpen() and
 * onEditTextAttached() read. onEditTextAttached() then records the view and installs the touch and
 * dismiss listeners, which tearDown() removes. dropdownOpen tracks the intended open state. A
 * toggle made from an accessibility event sets wasTouchedRecently and lastTouchTime, so a second
 * toggle within 300 ms is swallowed.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

public final class ExposedDropdownDelegate extends AlphaAnimationHolder {
    public AutoCompleteTextView dropdownView;
    public boolean dropdownTouched;
    public boolean wasTouchedRecently;
    public boolean dropdownOpen = false;
    public AccessibilityManager accessibilityManager;
    public ValueAnimator closeAnimator;
    public ValueAnimator openAnimator;
    public final ClickAction2 clickListener = new ClickAction2((byte) 9, this);
    public final FocusChangeAction focusListener = new FocusChangeAction((byte) 2, this);
    public final DropdownTouchExplorationListener touchExplorationListener = new DropdownTouchExplorationListener(this);
    /**
     * Starts at Long.MAX_VALUE so that the first toggleDropdown() gets a negative elapsed time,
     * for example uptime 5000 minus MAX_VALUE, which counts as not recent.
     */
    public long lastTouchTime = Long.MAX_VALUE;
    public final int openDuration;
    public final int closeDuration;
    public final TimeInterpolator interpolator;

    public ExposedDropdownDelegate(SearchController searchController) {
        super(searchController);
        // Both durations read the same theme attribute id and differ only in the last argument: 67
        // for opening and 50 for closing.
        this.openDuration = ThemeDurations.resolve(searchController.getContext(), 2130969811, 67);
        this.closeDuration = ThemeDurations.resolve(searchController.getContext(), 2130969811, 50);
        this.interpolator = StorageMotionUtils.resolveMotionEasing(searchController.getContext(), 2130969820, EasingInterpolator.LINEAR);
    }

    @Override
    public final void updateState() {
        // Dereferences accessibilityManager and dropdownView, so setUp() and a successful
        // onEditTextAttached() must come first. With touch exploration on, an editable dropdown is
        // dismissed unless the end icon has focus.
        if (this.accessibilityManager.isTouchExplorationEnabled() && TextFieldUtils.isEditable(this.dropdownView) && !this.endIconView.hasFocus()) {
            this.dropdownView.dismissDropDown();
        }
        this.dropdownView.post(new RunnableDispatcher2((byte) 20, this));
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return 2132019101;
    }

    @Override
    public final int getIconDrawableResId() {
        return 2131232484;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationStateChangeListener() {
        return this.touchExplorationListener;
    }

    @Override
    public final boolean isBoxBackgroundModeSupported(int i) {
        // Accepts every box background mode except 0.
        return i != 0;
    }

    @Override
    public final boolean isIconActivated() {
        return this.dropdownOpen;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        if (editText instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
            this.dropdownView = autoCompleteTextView;
            autoCompleteTextView.setOnTouchListener(new DropdownTouchListener((byte) 4, this));
            this.dropdownView.setOnDismissListener(new DropdownDismissListener(this));
            // AutoCompleteTextView raises a threshold of 0 to 1.
            this.dropdownView.setThreshold(0);
            TextInputLayout textInputLayout = this.textInputLayout;
            textInputLayout.setErrorIconDrawable(null);
            // accessibilityManager is read only when the input type is 0, because the && stops
            // early for any other type.
            if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
                this.endIconView.setImportantForAccessibility(2);
            }
            textInputLayout.setEndIconVisible(true);
            return;
        }
        CallbackDispatcher2.throwRuntime("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(NodeInfoWrapper nodeInfoWrapper) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoWrapper.info;
        // A non-editable dropdown is reported under Spinner's class name.
        if (!TextFieldUtils.isEditable(this.dropdownView)) {
            nodeInfoWrapper.setClassName(Spinner.class.getName());
        }
        if (accessibilityNodeInfo.isShowingHintText()) {
            accessibilityNodeInfo.setHintText(null);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        boolean shouldToggle;
        if (this.accessibilityManager.isEnabled() && !TextFieldUtils.isEditable(this.dropdownView)) {
            // Event type 1 always toggles. Types 32768 and 8 toggle only when dropdownOpen says
            // open but the popup is not showing, which brings the flag back in line with the
            // popup.
            if ((accessibilityEvent.getEventType() == 32768 || accessibilityEvent.getEventType() == 8) && this.dropdownOpen && !this.dropdownView.isPopupShowing()) {
                shouldToggle = true;
            } else {
                shouldToggle = false;
            }
            if (accessibilityEvent.getEventType() == 1 || shouldToggle) {
                toggleDropdown();
                // Set after the toggle, so this call is not blocked by it, but a toggleDropdown()
                // in the next 300 ms is. For example, after an event at uptime 1000, a click at
                // 1200 gives 200 and is swallowed, while one at 1400 gives 400 and runs.
                this.wasTouchedRecently = true;
                this.lastTouchTime = SystemClock.uptimeMillis();
            }
        }
    }

    @Override
    public final void setUp() {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        TimeInterpolator timeInterpolator = this.interpolator;
        valueAnimatorOfFloat.setInterpolator(timeInterpolator);
        valueAnimatorOfFloat.setDuration(this.openDuration);
        valueAnimatorOfFloat.addUpdateListener(new AnimatorUpdateDispatcher((byte) 10, this));
        this.openAnimator = valueAnimatorOfFloat;
        // Only the closing animator gets an end listener. Both animators share the interpolator
        // and an update listener of the same kind.
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat2.setInterpolator(timeInterpolator);
        valueAnimatorOfFloat2.setDuration(this.closeDuration);
        valueAnimatorOfFloat2.addUpdateListener(new AnimatorUpdateDispatcher((byte) 10, this));
        this.closeAnimator = valueAnimatorOfFloat2;
        valueAnimatorOfFloat2.addListener(new AnimatorEndAction((byte) 5, this));
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        AutoCompleteTextView autoCompleteTextView = this.dropdownView;
        // Null when onEditTextAttached() never accepted a view. Only the touch and dismiss
        // listeners are removed.
        if (autoCompleteTextView != null) {
            autoCompleteTextView.setOnTouchListener(null);
            this.dropdownView.setOnDismissListener(null);
        }
    }

    public final void setDropdownOpen(boolean z) {
        // A call with the current value does nothing, so the animators run only on a real change.
        if (this.dropdownOpen != z) {
            this.dropdownOpen = z;
            this.openAnimator.cancel();
            this.closeAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.dropdownView == null) {
            return;
        }
        long jUptimeMillis = SystemClock.uptimeMillis() - this.lastTouchTime;
        // An elapsed time outside 0 to 300 ms clears the flag. A negative value comes from the
        // MAX_VALUE starting point.
        if (jUptimeMillis < 0 || jUptimeMillis > 300) {
            this.wasTouchedRecently = false;
        }
        if (this.wasTouchedRecently) {
            this.wasTouchedRecently = false;
            return;
        }
        setDropdownOpen(!this.dropdownOpen);
        // Opening requests focus before showing the list, while closing only dismisses it.
        if (this.dropdownOpen) {
            this.dropdownView.requestFocus();
            this.dropdownView.showDropDown();
        } else {
            this.dropdownView.dismissDropDown();
        }
    }
}
