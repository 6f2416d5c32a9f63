/*
 * Lazily reads one launch argument of a PerpsTpSlBottomSheetDialogFragment, picked by a fixed byte
 * index, or dismisses the dialog for one index. Each call reads the fragment's arguments bundle
 * again, so the bundle must be set before invoke runs. Most string arguments fall back to the
 * local s when absent, while the mode and price-scale entries go through Errors.fail instead.
 */
package unnamed;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragment;

public final class ArgsReader implements Function0 {
    public final byte index;
    public final PerpsTpSlBottomSheetDialogFragment fragment;

    public ArgsReader(PerpsTpSlBottomSheetDialogFragment fragment, byte index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        byte index = this.index;
        Object result = null;
        String s = "";
        PerpsTpSlBottomSheetDialogFragment f = this.fragment;
        // Indices 0 to 14 map to fixed keys. Any other byte, negative ones included, reaches the
        // default branch and reads args_current_price.
        switch (index) {
            case 0:
                // Missing direction defaults to true, and the boolean is returned boxed.
                return (Object) f.requireArguments().getBoolean("args_is_long", true);
            case 1:
                String iconUrl = f.requireArguments().getString("args_market_icon_url");
                return iconUrl != null ? iconUrl : s;
            case 2:
                String symbol = f.requireArguments().getString("args_market_symbol");
                return symbol != null ? symbol : s;
            case 3:
                String marginAmount = f.requireArguments().getString("args_margin_amount");
                return marginAmount != null ? marginAmount : s;
            case 4:
                // Missing leverage defaults to 1.
                return (Object) f.requireArguments().getInt("args_leverage", 1);
            case 5:
                String entryPrice = f.requireArguments().getString("args_entry_price");
                return entryPrice != null ? entryPrice : s;
            case 6:
                String marketId = f.requireArguments().getString("args_market_id");
                return marketId != null ? marketId : s;
            case 7:
                // This index is an action, not a read: it closes the dialog and yields Unit.
                f.dismiss();
                return Unit.INSTANCE;
            case 8:
                String mode = f.requireArguments().getString("args_mode");
                if (mode != null) {
                    // The stored text must exactly match a Mode constant name, otherwise valueOf
                    // throws IllegalArgumentException.
                    result = PerpsTpSlBottomSheetDialogFragment.Mode.valueOf(mode);
                } else {
                    // If Errors.fail returns, result is still null and null is returned.
                    Errors.fail("mode is null");
                }
                return result;
            case 9:
                BaseBundle bundle = f.requireArguments();
                // The key is checked first because getInt would give 0 for a missing key, and a
                // required scale must not silently become 0.
                if (bundle.containsKey("args_price_scale")) {
                    result = Integer.valueOf(bundle.getInt("args_price_scale"));
                } else {
                    Errors.fail("priceScale is required");
                }
                return result;
            case 10:
                // Indices 10 to 13 return the raw string with no fallback, so these callers must
                // accept null.
                return (Object) f.requireArguments().getString("args_liquidation_price");
            case 11:
                return (Object) f.requireArguments().getString("args_position_quantity");
            case 12:
                return (Object) f.requireArguments().getString("args_estimated_close_fee");
            case 13:
                return (Object) f.requireArguments().getString("args_fee_reference_price");
            case 14:
                String price = f.requireArguments().getString("args_price");
                return price != null ? price : s;
            default:
                String currentPrice = f.requireArguments().getString("args_current_price");
                return currentPrice != null ? currentPrice : s;
        }
    }
}
