/*
 * Supplies one value or runs one action for a PerpsConfirmBottomSheetDialogFragment, with the case
 * fixed by the kind given at construction. Most kinds read an entry from the fragment's argument
 * Bundle. Some format the fragment's current state values. The rest act on the sheet, by showing
 * an info sheet, confirming, adding a position or dismissing, and return Unit.INSTANCE. Each call
 * reads the fragment afresh, so a value can differ between calls as the state holders change.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsConfirmBottomSheetDialogFragment;

public final class ArgsSupplier implements Function0 {
    public final PerpsConfirmBottomSheetDialogFragment fragment;
    /**
     * Selects the branch of invoke: kinds 0 to 27 have their own case, and any other byte value,
     * negative ones included, falls through to the pay URL read.
     */
    public final byte kind;

    public ArgsSupplier(PerpsConfirmBottomSheetDialogFragment perpsConfirmBottomSheetDialogFragment, byte kind) {
        this.kind = kind;
        this.fragment = perpsConfirmBottomSheetDialogFragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        PerpsConfirmBottomSheetDialogFragment perpsConfirmBottomSheetDialogFragment = this.fragment;
        Object result;
        switch (kind) {
            case 0:
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // Bundle, so every Bundle-reading case depends on arguments having been set before
                // invoke runs.
                String marketSymbol = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_market_symbol");
                if (marketSymbol == null) {
                    // A missing market symbol goes to Requirements.fail rather than being returned
                    // as null; cases 2, 7, 9 and 12 apply the same check to their own keys.
                    Requirements.fail("Required value was null.");
                }
                result = marketSymbol;
                break;
            case 1:
                // Reads the current value of symbolState, which must be a String or null for the
                // cast to hold, and passes it to the dollar-amount formatter.
                result = ConfigWriter.formatDollarAmount((String) perpsConfirmBottomSheetDialogFragment.symbolState.getValue());
                break;
            case 2:
                String marketIcon = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_market_icon");
                if (marketIcon == null) {
                    Requirements.fail("Required value was null.");
                }
                result = marketIcon;
                break;
            case 3:
                String str = (String) perpsConfirmBottomSheetDialogFragment.priceState.getValue();
                // With no price yet the placeholder "-" is returned; otherwise the price string is
                // formatted to the digit count held in scaleState, so a price of "1234.5678" with
                // a scale of 2 goes to AmountFormatter.format(2, "1234.5678").
                result = str != null ? AmountFormatter.format(((Number) perpsConfirmBottomSheetDialogFragment.scaleState.getValue()).intValue(), str) : "-";
                break;
            case 4:
                // Unlike the required keys, an absent order error yields null, which callers must
                // accept.
                result = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_order_error");
                break;
            case 5:
                result = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_add_position_id");
                break;
            case 6:
                // Bundle.getBoolean returns false when the key is absent, so a missing flag reads
                // as not long.
                result = perpsConfirmBottomSheetDialogFragment.requireArguments().getBoolean("args_is_long");
                break;
            case 7:
                String amount = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_amount");
                if (amount == null) {
                    Requirements.fail("Required value was null.");
                }
                result = amount;
                break;
            case 8:
                // An absent leverage reads as 0, the Bundle default for getInt.
                result = perpsConfirmBottomSheetDialogFragment.requireArguments().getInt("args_leverage");
                break;
            case 9:
                String entryPrice = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_entry_price");
                if (entryPrice == null) {
                    Requirements.fail("Required value was null.");
                }
                result = entryPrice;
                break;
            case 10:
                result = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_margin_asset_price");
                break;
            case 11:
                result = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_liquidation_price");
                break;
            case 12:
                String tokenSymbol = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_token_symbol");
                if (tokenSymbol == null) {
                    Requirements.fail("Required value was null.");
                }
                result = tokenSymbol;
                break;
            case 13:
                String takeProfitPrice = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_take_profit_price");
                // An absent take-profit price becomes the empty string, so this case never returns
                // null; case 14 does the same for the stop-loss price.
                result = takeProfitPrice != null ? takeProfitPrice : "";
                break;
            case 14:
                String stopLossPrice = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_stop_loss_price");
                result = stopLossPrice != null ? stopLossPrice : "";
                break;
            case 15:
                // Builds a separate info sheet whose title and description are passed as resource
                // ids in its own arguments, then shows it over this sheet under a fixed tag.
                InfoBottomSheetDialogFragment infoBottomSheetDialogFragment = new InfoBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("args_title", 2132017695);
                bundle.putInt("args_description", 2132019644);
                infoBottomSheetDialogFragment.setArguments(bundle);
                infoBottomSheetDialogFragment.show(perpsConfirmBottomSheetDialogFragment.getFragmentManager(), "PerpsInfoBottomSheetDialogFragment");
                result = Unit.INSTANCE;
                break;
            case 16:
                // The confirmation callback is optional; when set, it runs before the sheet is
                // dismissed.
                Function0 function0 = perpsConfirmBottomSheetDialogFragment.onConfirmed;
                if (function0 != null) {
                    function0.invoke();
                }
                perpsConfirmBottomSheetDialogFragment.dismiss();
                result = Unit.INSTANCE;
                break;
            case 17:
                perpsConfirmBottomSheetDialogFragment.dismiss();
                result = Unit.INSTANCE;
                break;
            case 18:
                // Kinds 17 and 18 both only dismiss the sheet.
                perpsConfirmBottomSheetDialogFragment.dismiss();
                result = Unit.INSTANCE;
                break;
            case 19:
                // Falls back to a scale of 2 when the arguments carry no price scale.
                result = Integer.valueOf(perpsConfirmBottomSheetDialogFragment.requireArguments().getInt("args_price_scale", 2));
                break;
            case 20:
                // The order is confirmed first and the sheet closed after; kind 22 repeats this
                // sequence.
                perpsConfirmBottomSheetDialogFragment.onConfirmOrder();
                perpsConfirmBottomSheetDialogFragment.dismiss();
                result = Unit.INSTANCE;
                break;
            case 21:
                perpsConfirmBottomSheetDialogFragment.onAddPosition();
                // Adding a position keeps the sheet open and refreshes its buttons instead of
                // dismissing; kind 23 repeats this sequence.
                perpsConfirmBottomSheetDialogFragment.updateButtons();
                result = Unit.INSTANCE;
                break;
            case 22:
                perpsConfirmBottomSheetDialogFragment.onConfirmOrder();
                perpsConfirmBottomSheetDialogFragment.dismiss();
                result = Unit.INSTANCE;
                break;
            case 23:
                perpsConfirmBottomSheetDialogFragment.onAddPosition();
                perpsConfirmBottomSheetDialogFragment.updateButtons();
                result = Unit.INSTANCE;
                break;
            case 24:
                result = perpsConfirmBottomSheetDialogFragment.requireArguments().getBoolean("args_is_add_position");
                break;
            case 25:
                result = perpsConfirmBottomSheetDialogFragment.requireArguments().getBoolean("args_is_add_margin");
                break;
            case 26:
                result = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_margin_before");
                break;
            case 27:
                // Formats the current margin together with the margin asset from their state
                // holders, with the remaining two arguments fixed as true and null.
                result = NumericUtils.formatPriceOrDash((String) perpsConfirmBottomSheetDialogFragment.marginState.getValue(), (String) perpsConfirmBottomSheetDialogFragment.marginAssetState.getValue(), true, null);
                break;
            default:
                // Any kind without its own case lands here and reads the pay URL, which may be
                // null.
                result = perpsConfirmBottomSheetDialogFragment.requireArguments().getString("args_pay_url");
                break;
        }
        return result;
    }
}
