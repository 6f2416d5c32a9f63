/*
 * One click listener class serves several controls of a TransferSheetFragment, and the type byte
 * chosen at construction picks the action. Types 0 and 1 both deliver false and dismiss the sheet.
 * Type 2 reads the token and amount from the fragment's view model and opens a PIN keyboard dialog
 * whose subtitle shows the amount and its fiat estimate. Any other type delivers the fragment's
 * stored result and then dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.math.BigDecimal;

import one.mixin.android.vo.safe.TokenItem;

public final class ClickHandler2 implements View.OnClickListener {
    public final byte type;
    public final TransferSheetFragment fragment;

    public ClickHandler2(TransferSheetFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.deliverResult(false);
                this.fragment.dismiss();
                break;
            case 1:
                this.fragment.deliverResult(false);
                this.fragment.dismiss();
                break;
            case 2:
                // pendingAction is cleared before the token check, so it is dropped even when the
                // token turns out null and no dialog opens.
                this.fragment.pendingAction = null;
                TokenItem token = this.fragment.getViewModel().token;
                if (token != null) {
                    // An amount that does not parse counts as zero, so the estimate shows a zero
                    // value instead of the click failing.
                    BigDecimal parsed = FragmentAllStickerBindingBinder.parseDecimal(this.fragment.getViewModel().amount);
                    BigDecimal amount;
                    if (parsed != null) {
                        amount = parsed;
                    } else {
                        amount = BigDecimal.ZERO;
                    }

                    // The fiat estimate is amount times the token's fiat price; for example an
                    // amount of "2" at a price of 3 gives 6.
                    BigDecimal fiatValue = amount.multiply(token.getPriceFiat());
                    String title = this.fragment.getString(2132018660);
                    String subtitle = this.fragment.getString(2132017310);
                    String amountText = this.fragment.getViewModel().amount;
                    String symbol = token.getSymbol();
                    JsonAdapter2 gson = FiatRateCache.gson;
                    // The subtitle reads amount, space, token symbol, then " (≈ " with the fiat
                    // symbol, the formatted fiat value and ")"; for amount "2" and symbol "ABC" it
                    // begins "2 ABC (≈ ".
                    PinState pinState = new PinState(title, subtitle, BuilderFinisher.finish(new StringBuilder().append(amountText).append(" ").append(symbol).append(" (≈ ").append(FiatRateCache.symbol()), HexCodec.format(fiatValue), ")"));
                    KeyboardDialogFragment dialogFragment = new KeyboardDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("args_biometric_info", pinState);
                    bundle.putInt("args_from", 1);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.continueAction = new TaggedFunction((byte) 5, this.fragment);
                    // The dialog is shown on the fragment's host manager rather than its own child
                    // manager, under a fixed tag.
                    dialogFragment.show(this.fragment.getHostFragmentManager(), "PinInputBottomSheetDialogFragment");
                } else {
                    // With no token nothing is shown and the sheet stays open; only a report is
                    // made.
                    Logger3.report("Required value was null.");
                }
                break;
            default:
                this.fragment.deliverResult(this.fragment.result);
                this.fragment.dismiss();
        }

    }
}
