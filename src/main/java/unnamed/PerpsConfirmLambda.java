/*
 * Supplies one value or action of a PerpsConfirmBottomSheetDialogFragment as a Function0, with
 * kind choosing the branch. Most branches read a keyed string, int or boolean through the
 * fragment's T0(). Others format label or price values held by the fragment, show an info sheet,
 * or run confirm and dismiss steps. Required strings go through Logger3.fail when missing, while
 * optional ones are returned as null or as an empty string. Any kind outside 0 to 28 computes a
 * delta between two amounts.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsConfirmBottomSheetDialogFragment;

public final class PerpsConfirmLambda implements Function0 {
    // Selects which value or action of the fragment this lambda provides
    public final byte kind;
    public final PerpsConfirmBottomSheetDialogFragment fragment;

    public PerpsConfirmLambda(PerpsConfirmBottomSheetDialogFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // The fallback returned by kinds 14 and 15 when the take-profit or stop-loss price is
        // absent.
        String empty = "";
        // result stays null unless the required value is found, so these branches return null if
        // Logger3.fail returns rather than throwing.
        String result = null;
        PerpsConfirmBottomSheetDialogFragment fragment = this.fragment;
        switch (kind) {
            // Kinds 0, 2, 8, 10 and 13 share this required-string pattern for market symbol,
            // market icon, amount, entry price and token symbol.
            case 0: {
                String value = fragment.T0().getString("args_market_symbol");
                if (value != null) {
                    result = value;
                } else {
                    Logger3.fail("Required value was null.");
                }
                return result;
            }
            case 1:
                // Kinds 1 and 3 cast the value held by primaryLabel or secondaryLabel to String
                // before formatting it.
                return LabelFormatter.format((String) fragment.primaryLabel.getValue());
            case 2: {
                String value = fragment.T0().getString("args_market_icon");
                if (value != null) {
                    result = value;
                } else {
                    Logger3.fail("Required value was null.");
                }
                return result;
            }
            case 3:
                return LabelFormatter.format((String) fragment.secondaryLabel.getValue());
            case 4: {
                String value = (String) fragment.priceText.getValue();
                // A missing price shows as "-". Otherwise the text is formatted with priceScale's
                // value as an int, passed as the first argument.
                return value != null ? PriceFormatter.format(((Number) fragment.priceScale.getValue()).intValue(), value) : "-";
            }
            case 5:
                // Kinds 5, 6, 11, 12, 19 and 28 return the stored string as is, null included,
                // with no required check.
                return fragment.T0().getString("args_order_error");
            case 6:
                return fragment.T0().getString("args_add_position_id");
            case 7:
                // When the key is absent, getBoolean gives false for kinds 7, 26 and 27, and
                // getInt gives 0 for kind 9.
                return fragment.T0().getBoolean("args_is_long");
            case 8: {
                String value = fragment.T0().getString("args_amount");
                if (value != null) {
                    result = value;
                } else {
                    Logger3.fail("Required value was null.");
                }
                return result;
            }
            case 9:
                return fragment.T0().getInt("args_leverage");
            case 10: {
                String value = fragment.T0().getString("args_entry_price");
                if (value != null) {
                    result = value;
                } else {
                    Logger3.fail("Required value was null.");
                }
                return result;
            }
            case 11:
                return fragment.T0().getString("args_liquidation_price");
            case 12:
                return fragment.T0().getString("args_margin_asset_price");
            case 13: {
                String value = fragment.T0().getString("args_token_symbol");
                if (value != null) {
                    result = value;
                } else {
                    Logger3.fail("Required value was null.");
                }
                return result;
            }
            case 14: {
                String value = fragment.T0().getString("args_take_profit_price");
                return value != null ? value : empty;
            }
            case 15: {
                String value = fragment.T0().getString("args_stop_loss_price");
                return value != null ? value : empty;
            }
            case 16: {
                PerpsInfoBottomSheetDialogFragment infoSheet = new PerpsInfoBottomSheetDialogFragment();
                Bundle args = new Bundle();
                // The info sheet receives a fresh Bundle with fixed ints under args_title and
                // args_description; Y0 takes that bundle and w1 takes the fragment's N() and the
                // tag.
                args.putInt("args_title", 2132017695);
                args.putInt("args_description", 2132019717);
                infoSheet.Y0(args);
                infoSheet.w1(fragment.N(), "PerpsInfoBottomSheetDialogFragment");
                return Unit.INSTANCE;
            }
            case 17: {
                // onDone is optional; when it is set, it runs before j1().
                Function0 callback = fragment.onDone;
                if (callback != null) {
                    callback.invoke();
                }
                fragment.j1();
                return Unit.INSTANCE;
            }
            // Kinds 18 and 20 both call only j1(). Kinds 21 and 23 call beforeDismiss() first, and
            // kinds 22 and 24 call prepareConfirm() before confirm().
            case 18:
                fragment.j1();
                return Unit.INSTANCE;
            case 19:
                return fragment.T0().getString("args_fee_rate");
            case 20:
                fragment.j1();
                return Unit.INSTANCE;
            case 21:
                fragment.beforeDismiss();
                fragment.j1();
                return Unit.INSTANCE;
            case 22:
                fragment.prepareConfirm();
                fragment.confirm();
                return Unit.INSTANCE;
            case 23:
                fragment.beforeDismiss();
                fragment.j1();
                return Unit.INSTANCE;
            case 24:
                fragment.prepareConfirm();
                fragment.confirm();
                return Unit.INSTANCE;
            case 25:
                // Falls back to a scale of 2 when args_price_scale is absent.
                return fragment.T0().getInt("args_price_scale", 2);
            case 26:
                return fragment.T0().getBoolean("args_is_add_position");
            case 27:
                return fragment.T0().getBoolean("args_is_add_margin");
            case 28:
                return fragment.T0().getString("args_margin_before");
            default:
                // Any other kind, including negative bytes, passes targetAmount and
                // referenceAmount to applyDelta with true and null as the last two arguments.
                return DecimalUtils.applyDelta(
                        (String) fragment.targetAmount.getValue(), (String) fragment.referenceAmount.getValue(), true, null);
        }
    }
}
