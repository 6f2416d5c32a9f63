/*
 * Supplies two composable bodies for PerpsTpSlBottomSheetDialogFragment, chosen by kind. Kind 0
 * reads the fragment's fifteen state holders and renders PerpsTpSlSheet, passing it two cached
 * callbacks that are bound to the fragment. Kind 1 calls the fragment's SheetContent. The values
 * are read each time the body runs, so the sheet receives the current state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragment;
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlContent;

public final class PerpsTpSlContentLambda implements Function2 {
    // 0 renders the sheet, 1 recomposes the fragment's content
    public final byte kind;
    public final PerpsTpSlBottomSheetDialogFragment fragment;

    /**
     * The int argument is not stored. Passing any value selects this constructor and kind 1.
     */
    public PerpsTpSlContentLambda(PerpsTpSlBottomSheetDialogFragment fragment, int i) {
        this.kind = 1;
        this.fragment = fragment;
    }

    public PerpsTpSlContentLambda(PerpsTpSlBottomSheetDialogFragment fragment) {
        this.kind = 0;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) changedObj).intValue();
                // Receives the low bit of changed and whether the two low bits differ from 2. For
                // example, changed 2 passes 0 and false. A false result skips the whole group.
                if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    PerpsTpSlBottomSheetDialogFragment.Mode mode = (PerpsTpSlBottomSheetDialogFragment.Mode) this.fragment.modeState.getValue();
                    String title = (String) this.fragment.titleState.getValue();
                    String subtitle = (String) this.fragment.subtitleState.getValue();
                    boolean isLong = ((Boolean) this.fragment.isLongState.getValue()).booleanValue();
                    String entryPrice = (String) this.fragment.entryPriceState.getValue();
                    String markPrice = (String) this.fragment.markPriceState.getValue();
                    String liquidationPrice = (String) this.fragment.liquidationPriceState.getValue();
                    int takeProfitPercent = ((Number) this.fragment.takeProfitPercentState.getValue()).intValue();
                    String takeProfitPrice = (String) this.fragment.takeProfitPriceState.getValue();
                    String takeProfitEstimate = (String) this.fragment.takeProfitEstimateState.getValue();
                    int stopLossPercent = ((Number) this.fragment.stopLossPercentState.getValue()).intValue();
                    String stopLossPrice = (String) this.fragment.stopLossPriceState.getValue();
                    String stopLossEstimate = (String) this.fragment.stopLossEstimateState.getValue();
                    String takeProfitError = (String) this.fragment.takeProfitErrorState.getValue();
                    String stopLossError = (String) this.fragment.stopLossErrorState.getValue();
                    // The ArgsReader callback is kept in the composition and rebuilt only when the
                    // fragment instance changes or the slot still holds on3.a.
                    boolean actionChanged = composer.changedInstance(this.fragment);
                    Object rememberedAction = composer.rememberedValue();
                    if (actionChanged || rememberedAction == on3.a) {
                        rememberedAction = new ArgsReader(this.fragment, (byte) 7);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Function0 function0 = (Function0) rememberedAction;
                    // rememberedValue reads slots in call order, so this second block must stay
                    // after the first or the two cached callbacks would be swapped.
                    boolean updateChanged = composer.changedInstance(this.fragment);
                    Object rememberedUpdate = composer.rememberedValue();
                    if (updateChanged || rememberedUpdate == on3.a) {
                        rememberedUpdate = new LambdaDispatch((byte) 1, this.fragment);
                        composer.updateRememberedValue(rememberedUpdate);
                    }
                    // The trailing 0 is passed as the sheet's changed flags.
                    PerpsTpSlContent.PerpsTpSlSheet(mode, title, subtitle, isLong, entryPrice, markPrice, liquidationPrice, takeProfitPercent, takeProfitPrice, takeProfitEstimate, stopLossPercent, stopLossPrice, stopLossEstimate, takeProfitError, stopLossError, function0, (Function1) rememberedUpdate, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) changedObj).getClass();
                // changed is ignored, and the call always passes hno.f(1).
                this.fragment.SheetContent(hno.f(1), composer2);
                return Unit.INSTANCE;
        }
    }
}
