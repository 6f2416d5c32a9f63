package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragment;
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlLauncher;

/**
 * Opens the take-profit or stop-loss sheet for a position (a positions row, ActionState, and its
 * market row, BadgeItem). Both branches pass the same arguments
 * and differ only in the sheet mode.
 */
public final class PerpsTpSlAction implements Function0 {
    // 0 opens the take-profit sheet, any other value the stop-loss sheet
    public final byte kind;
    public final androidx.compose.runtime.MutableState stateFlag;
    public final ActionState position;
    public final BadgeItem market;
    public final Context context;
    public final String symbol;
    public final boolean isLong;

    public PerpsTpSlAction(Context context, ActionState position, String symbol, boolean isLong, BadgeItem market, androidx.compose.runtime.MutableState stateFlag, byte kind) {
        this.kind = kind;
        this.context = context;
        this.position = position;
        this.symbol = symbol;
        this.isLong = isLong;
        this.market = market;
        this.stateFlag = stateFlag;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, including negative byte values, falls through to the stop-loss
        // branch.
        switch (this.kind) {
            case 0:
                {
                    PerpsTpSlBottomSheetDialogFragment.Mode mode = PerpsTpSlBottomSheetDialogFragment.Mode.TAKE_PROFIT;
                    PerpsTpSlLauncher.showTpSlSheet(this.context, this.position, this.symbol, this.isLong, this.market, this.stateFlag, mode);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PerpsTpSlBottomSheetDialogFragment.Mode mode = PerpsTpSlBottomSheetDialogFragment.Mode.STOP_LOSS;
                    PerpsTpSlLauncher.showTpSlSheet(this.context, this.position, this.symbol, this.isLong, this.market, this.stateFlag, mode);
                    return Unit.INSTANCE;
                }
        }
    }
}
