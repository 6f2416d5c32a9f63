/*
 * A four-second countdown that ticks every second and drives a fragment's resend label. Each tick
 * shows the remaining seconds through a format string. On finish it sets the final text, applies a
 * color and enables the label. Both callbacks do nothing once the fragment is no longer added, so
 * they never reach for the binding or call requireContext on a detached fragment.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class ResendCodeTimer extends CountDownTimer {
    public final ResendCodeFragment fragment;

    public ResendCodeTimer(ResendCodeFragment fragment) {
        super(4000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        ResendCodeFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            fragment.getBinding().resendText.setText(fragment.getString(2132017397));
            TextView resendText = fragment.getBinding().resendText;
            int color = fragment.requireContext().getColor(2131100873);
            int colorMode = LinkTextStyler.colorMode;
            resendText.setTextColor(color);
            fragment.getBinding().resendText.setEnabled(true);
        }
    }

    @Override
    public final void onTick(long j) {
        ResendCodeFragment fragment = this.fragment;
        if (fragment.isAdded()) {
            // j is the remaining time in milliseconds, and integer division gives whole seconds,
            // e.g. 2999 shows 2.
            fragment.getBinding().resendText.setText(fragment.getFormattedString(2132020163, Long.valueOf(j / 1000)));
        }
    }
}
