/*
 * Supplies display text from a perps confirmation fragment: the dollar-formatted amount when kind
 * is 0, and otherwise the profit-and-loss value as a dollar string.
 */
package unnamed;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsConfirmBottomSheetDialogFragment;

public final class PerpsValueSupplier implements Function0 {
    public final byte kind;
    public final PerpsConfirmBottomSheetDialogFragment fragment;

    public PerpsValueSupplier(PerpsConfirmBottomSheetDialogFragment perpsConfirmBottomSheetDialogFragment, byte b) {
        this.kind = b;
        this.fragment = perpsConfirmBottomSheetDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String pnlState;
        switch (this.kind) {
            case 0:
                // The amount string goes straight to formatDollarAmount, with no parsing here.
                return ConfigWriter.formatDollarAmount((String) this.fragment.amountDelegate.getValue());
            default:
                BigDecimal value = DecimalParser.parse((String) this.fragment.pnlDelegate.getValue());
                // An unparsable or missing value shows as zero instead of failing, so a blank
                // value yields "$" followed by the formatted zero.
                if (value == null) {
                    value = BigDecimal.ZERO;
                }
                // The "$" is put before whatever HexCodec.format returns, so any sign comes after
                // it.
                pnlState = StringBuilderFactory.concat("$", HexCodec.format(value));
                break;
        }
        return pnlState;
    }
}
