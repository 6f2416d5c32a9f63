/*
 * Maps a type byte fixed at construction to a captcha choice: 0 gives GCaptcha, 1 gives HCaptcha
 * and any other value gives GTCaptcha. The choice is reported to the OwnerViewModel.
 */
package unnamed;

import android.view.View;

import one.mixin.android.widget.CaptchaView$CaptchaType;

// Helper: click listener that dismisses sheet and selects captcha type
public final class CaptchaClickListener implements View.OnClickListener {
    public final byte type;
    public final SheetDialog dialog;
    public final OwnerViewModel fragment;

    public CaptchaClickListener(SheetDialog dialog, OwnerViewModel fragment, byte type) {
        this.type = type;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Dismissal comes first in every branch, so the dialog is closed before the selection
        // callback runs.
        switch (type) {
            case 0 -> {
                dialog.dismiss();
                fragment.onCaptchaSelected(CaptchaView$CaptchaType.GCaptcha);
            }
            case 1 -> {
                dialog.dismiss();
                fragment.onCaptchaSelected(CaptchaView$CaptchaType.HCaptcha);
            }
            default -> {
                dialog.dismiss();
                fragment.onCaptchaSelected(CaptchaView$CaptchaType.GTCaptcha);
            }
        }
    }
}
