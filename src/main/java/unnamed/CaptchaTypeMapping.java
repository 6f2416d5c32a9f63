/*
 * Builds, once at class load, a table indexed by CaptchaView.CaptchaType ordinal that gives
 * GTCaptcha 1, HCaptcha 2 and GCaptcha 3, with 0 for any other constant.
 */
package unnamed;

import one.mixin.android.widget.CaptchaView;

public abstract class CaptchaTypeMapping {
    // Maps enum ordinals to the case labels of switch statements over the captcha type
    public static final int[] $SwitchMap$one$mixin$android$widget$CaptchaView$CaptchaType;

    static {
        int[] ordinals = new int[CaptchaView.CaptchaType.values().length];
        // Each lookup is guarded on its own, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            ordinals[CaptchaView.CaptchaType.GTCaptcha.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CaptchaView.CaptchaType.HCaptcha.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CaptchaView.CaptchaType.GCaptcha.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$one$mixin$android$widget$CaptchaView$CaptchaType = ordinals;
    }
}
