/*
 * Supplies one value for a perps position share sheet, chosen by kind. Kind 0 gives the close
 * leverage, kind 1 the quote-color preference, kind 2 the position from the arguments, and any
 * other kind the close order from the arguments. Kinds 0, 2 and 3 read the fragment's argument
 * bundle, which may be null.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsPositionShareBottomFragment;

public final class PerpsShareValueSupplier implements Function0 {
    public final byte kind;
    public final PerpsPositionShareBottomFragment fragment;

    public PerpsShareValueSupplier(PerpsPositionShareBottomFragment perpsPositionShareBottomFragment, byte kind) {
        this.kind = kind;
        this.fragment = perpsPositionShareBottomFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle args;
        Bundle args2;
        switch (this.kind) {
            case 0:
                BaseBundle leverageArgs = this.fragment.F();
                // The close order is read before the bundle check because both branches need it as
                // the fallback.
                CloseOrder closeOrder = (CloseOrder) this.fragment.closeOrderLazy.getValue();
                if (leverageArgs != null) {
                    int closeLeverage = closeOrder != null ? closeOrder.getLeverage() : 0;
                    // A bundle entry wins. For example, with no args_close_leverage key and a
                    // close order with leverage 5, the result is 5; with neither, it is 0.
                    return Integer.valueOf(leverageArgs.getInt("args_close_leverage", closeLeverage));
                }
                // With no argument bundle, the close order's leverage is used, or 0 when the close
                // order is null.
                return Integer.valueOf(closeOrder != null ? closeOrder.getLeverage() : 0);
            case 1:
                SharedPreferences preferences = PreferenceHelper.defaultPreferences(this.fragment.U0());
                // An unset preference reads as false.
                return Boolean.valueOf(preferences.getBoolean("pref_quote_color", false));
            case 2:
                args = this.fragment.F();
                if (args != null) {
                    // Returns null both when the bundle is missing and when the safe parcelable
                    // lookup finds nothing.
                    return (FormState) CompatUtils.getParcelableSafe(args, "args_position", FormState.class);
                }
                return null;
            default:
                args2 = this.fragment.F();
                if (args2 != null) {
                    return (CloseOrder) CompatUtils.getParcelableSafe(args2, "args_close_order", CloseOrder.class);
                }
                return null;
        }
    }
}
