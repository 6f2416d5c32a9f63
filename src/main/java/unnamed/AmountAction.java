/*
 * Runs one of eight amount adjustments on a shared MutableState when invoked as a Kotlin
 * no-argument function, and kind, fixed at construction, picks which one. Kinds 0 to 5 pass the
 * amount, the state and a fraction of a quarter, a half or one to a percentage helper, and kinds 0
 * to 2 also report an analytics label. Kinds 6, 7 and any other value change the BigDecimal held
 * in the state directly.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AmountAction implements Function0 {
    public final byte kind;
    public final BigDecimal amount;
    public final MutableState maxAmountState;

    public AmountAction(BigDecimal amount, MutableState state, byte kind) {
        this.kind = kind;
        this.amount = amount;
        this.maxAmountState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Analytics.track("25%");
                one.mixin.android.ui.home.web3.trade.perps.PerpsAmountInput.applyFraction(this.amount, this.maxAmountState, new BigDecimal("0.25"));
                break;
            case 1:
                Analytics.track("50%");
                one.mixin.android.ui.home.web3.trade.perps.PerpsAmountInput.applyFraction(this.amount, this.maxAmountState, new BigDecimal("0.5"));
                break;
            case 2:
                Analytics.track("max");
                one.mixin.android.ui.home.web3.trade.perps.PerpsAmountInput.applyFraction(this.amount, this.maxAmountState, BigDecimal.ONE);
                break;
            case 3:
                PerpsMarginUi.setMarginAmount(this.amount, this.maxAmountState, new BigDecimal("0.25"));
                break;
            case 4:
                PerpsMarginUi.setMarginAmount(this.amount, this.maxAmountState, new BigDecimal("0.5"));
                break;
            case 5:
                PerpsMarginUi.setMarginAmount(this.amount, this.maxAmountState, BigDecimal.ONE);
                break;
            case 6:
                // Subtracts the amount but never goes below it: with state 5 and amount 1 the new
                // value is 4, while with state 1 and amount 1 it is max(0, 1) = 1.
                BigDecimal subtract = ((BigDecimal) this.maxAmountState.getValue()).subtract(this.amount);
                this.maxAmountState.setValue(subtract.max(this.amount));
                break;
            case 7:
                this.maxAmountState.setValue(((BigDecimal) this.maxAmountState.getValue()).add(this.amount));
                break;
            default:
                BigDecimal value = (BigDecimal) this.maxAmountState.getValue();
                BigDecimal step = one.mixin.android.ui.home.web3.trade.TradeAmounts.STEP;
                // Lowers the value by STEP, with a floor of STEP minus the amount, so here the
                // amount sets how far below STEP the value may fall rather than the size of the
                // step.
                this.maxAmountState.setValue(value.subtract(step).max(step.subtract(this.amount)));
                break;
        }
        return Unit.INSTANCE;
    }
}
