package one.mixin.android.ui.common.biometric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.PinView;

/**
 * The PIN part of the app's PIN sheets: page 0 the PIN entry (the biometric button, the PIN view
 * and the keyboard), page 1 the progress while the PIN is checked, page 2 an error with its action
 * (enter the PIN again, or close the sheet). The sheets switch pages with setDisplayedChild and
 * showPin.
 */
public class BiometricLayout extends ViewAnimator {
    /** What the error page's button does. */
    public enum ErrorAction {
        RetryPin,
        Close,
    }

    /** Called when the error page's Close action is taken. */
    public interface OnCloseListener {
        void onClose();
    }

    private final TextView biometricTv;
    private final PinView pin;
    private final Keyboard keyboard;
    private final TextView errorInfo;
    private final TextView errorBtn;
    public OnCloseListener onCloseListener;

    public BiometricLayout(Context context) {
        this(context, null);
    }

    public BiometricLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout pinPage = new LinearLayout(context);
        pinPage.setOrientation(LinearLayout.VERTICAL);
        pinPage.setGravity(Gravity.CENTER_HORIZONTAL);
        biometricTv = new TextView(context);
        biometricTv.setGravity(Gravity.CENTER);
        biometricTv.setVisibility(View.GONE);
        pinPage.addView(biometricTv);
        pin = new PinView(context);
        pinPage.addView(pin);
        keyboard = new Keyboard(context);
        pinPage.addView(keyboard, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(pinPage);

        ProgressBar progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout errorPage = new LinearLayout(context);
        errorPage.setOrientation(LinearLayout.VERTICAL);
        errorPage.setGravity(Gravity.CENTER);
        errorInfo = new TextView(context);
        errorInfo.setGravity(Gravity.CENTER);
        errorPage.addView(errorInfo);
        errorBtn = new TextView(context);
        errorBtn.setGravity(Gravity.CENTER);
        errorPage.addView(errorBtn);
        addView(errorPage);
    }

    public TextView getBiometricTv() {
        return biometricTv;
    }

    public PinView getPin() {
        return pin;
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    /** Back to the PIN entry; clearPin empties the digits entered so far. */
    public void showPin(boolean clearPin) {
        setDisplayedChild(0);
        if (clearPin) {
            pin.clear();
        }
    }

    /** Shows the error page with [info]; its button enters the PIN again or closes, as [action] says. */
    public void showErrorInfo(String info, ErrorAction action) {
        errorInfo.setText(info);
        errorBtn.setText(action == ErrorAction.RetryPin ? android.R.string.ok : android.R.string.cancel);
        errorBtn.setOnClickListener(v -> {
            if (action == ErrorAction.RetryPin) {
                showPin(true);
            } else if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
        setDisplayedChild(2);
    }
}
