/*
 * Supplies one lazily computed value or action for the fragment, picked by the selector byte fixed
 * at construction. Each invoke() call runs only the branch for that selector. Some branches read a
 * string or parcelable by key from the object that fragment.T0() returns. Others log an analytics
 * event and call fragment methods, returning Unit. The fragment is read at call time, so invoke()
 * sees whatever state the fragment has then.
 */
package unnamed;

import android.net.Uri;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import one.mixin.android.ui.wallet.LimitTransferBottomSheetDialogFragment;

public final class LimitTransferArgumentReader implements Function0 {
    /**
     * Chooses the switch branch in invoke(). Values 0 to 13 have their own cases, and every other
     * value, including negative bytes, falls through to the deposit-destination read.
     */
    public final byte selector;
    public final LimitTransferBottomSheetDialogFragment fragment;

    public LimitTransferArgumentReader(LimitTransferBottomSheetDialogFragment limitTransferBottomSheetDialogFragment, byte selector) {
        this.selector = selector;
        this.fragment = limitTransferBottomSheetDialogFragment;
    }

    @Override
    public final Object invoke() {
        byte selector = this.selector;
        // Shared null default, returned by the required-value branches when the value is missing
        // and by case 13 for a null or blank link.
        Object result = null;
        LimitTransferBottomSheetDialogFragment fragment = this.fragment;
        switch (selector) {
            case 0: {
                return fragment.T0().getString("args_expired_at");
            }
            case 1: {
                return fragment.T0().getString("args_display_user_id");
            }
            case 2: {
                // The callback is optional; when it is unset, confirming still goes on to i1().
                ConfirmCallback callback = fragment.confirmCallback;
                if (callback != null) {
                    callback.invoke();
                }
                fragment.i1();
                return Unit.INSTANCE;
            }
            case 3: {
                Analytics.logEvent("trade_spot_preview_cancel", null);
                fragment.i1();
                return Unit.INSTANCE;
            }
            case 4: {
                // Unlike case 6, this branch clears any shown error before asking for the PIN.
                fragment.setErrorMessage(null);
                Analytics.logEvent("trade_spot_preview_confirm", null);
                fragment.showPinInput();
                return Unit.INSTANCE;
            }
            case 5: {
                Analytics.logEvent("trade_spot_preview_cancel", null);
                fragment.i1();
                return Unit.INSTANCE;
            }
            case 6: {
                Analytics.logEvent("trade_spot_preview_confirm", null);
                fragment.showPinInput();
                return Unit.INSTANCE;
            }
            case 7: {
                Object value = CompatUtils.getParcelableSafe(fragment.T0(), "args_in_asset", AssetInfo2.class);
                if (value != null) {
                    result = (AssetInfo2) value;
                } else {
                    // A missing required asset is reported, then null is returned instead of
                    // throwing, so callers must handle null.
                    Logger3.reportMissingValue("Required value was null.");
                }
                return result;
            }
            case 8: {
                // There is no missing-value report here; null preview data is returned as is.
                return (TradePreviewData) CompatUtils.getParcelableSafe(fragment.T0(), "args_preview_data", TradePreviewData.class);
            }
            case 9: {
                String text = fragment.T0().getString("args_in_amount");
                if (text != null) {
                    // Throws NumberFormatException if the stored text is not a plain decimal, for
                    // example "1,5", while "0.5" parses to 0.5.
                    result = new BigDecimal(text);
                } else {
                    Logger3.reportMissingValue("Required value was null.");
                }
                return result;
            }
            case 10: {
                Object value = CompatUtils.getParcelableSafe(fragment.T0(), "args_out_asset", AssetInfo2.class);
                if (value != null) {
                    result = (AssetInfo2) value;
                } else {
                    Logger3.reportMissingValue("Required value was null.");
                }
                return result;
            }
            case 11: {
                String text = fragment.T0().getString("args_out_amount");
                if (text != null) {
                    result = new BigDecimal(text);
                } else {
                    Logger3.reportMissingValue("Required value was null.");
                }
                return result;
            }
            case 12: {
                String text = fragment.T0().getString("args_wallet_id");
                if (text != null) {
                    result = text;
                } else {
                    Logger3.reportMissingValue("Required value was null.");
                }
                return result;
            }
            case 13: {
                String text = fragment.T0().getString("args_link");
                // Null and whitespace-only text such as "  " gives null; anything else is parsed
                // as a Uri with no further checks.
                return (text == null || StringsKt.isBlank(text)) ? result : Uri.parse(text);
            }
        }
        // Reached for any selector without a case; the returned string may be null.
        return fragment.T0().getString("args_deposit_destination");
    }
}
