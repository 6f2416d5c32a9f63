/*
 * A 60-second countdown, ticking once a second, that drives a VerifyPhoneFragment's resend button.
 * Each tick writes the remaining seconds into the button. Finishing re-enables the button and
 * makes the resend hint visible (0 is View.VISIBLE).
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

public final class ResendCodeTimer2 extends CountDownTimer {
    public final VerifyPhoneFragment fragment;

    public ResendCodeTimer2(VerifyPhoneFragment verifyPhoneFragment) {
        super(60000L, 1000L);
        this.fragment = verifyPhoneFragment;
    }

    @Override
    public final void onFinish() {
        VerifyPhoneFragment.Companion companion = VerifyPhoneFragment.Companion;
        VerifyPhoneFragment verifyPhoneFragment = this.fragment;
        verifyPhoneFragment.getBinding().resendButton.setText(2132018020);
        verifyPhoneFragment.getBinding().resendButton.setEnabled(true);
        Context context = verifyPhoneFragment.getContext();
        if (context != null) {
            // getContext is null once the fragment is detached. The colour is then skipped, while
            // the text and enabled state still change.
            verifyPhoneFragment.getBinding().resendButton.setTextColor(context.getColor(2131099790));
        }
        verifyPhoneFragment.getBinding().resendHint.setVisibility(0);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        VerifyPhoneFragment.Companion companion = VerifyPhoneFragment.Companion;
        VerifyPhoneFragment verifyPhoneFragment = this.fragment;
        // Integer division drops the fraction, so 59 999 ms left shows as 59.
        verifyPhoneFragment.getBinding().resendButton.setText(verifyPhoneFragment.getString(2132018021, Long.valueOf(millisUntilFinished / 1000L)));
    }
}
