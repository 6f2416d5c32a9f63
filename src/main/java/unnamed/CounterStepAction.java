/*
 * Compose click action that steps a shared integer state, in the direction chosen by actionId.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStepAction implements Function0 {
    public final byte actionId;
    public final androidx.compose.runtime.MutableIntState counter;

    public CounterStepAction(androidx.compose.runtime.MutableIntState counterState, byte b) {
        this.actionId = b;
        this.counter = counterState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.actionId;
        androidx.compose.runtime.MutableIntState counterState = this.counter;
        switch (b) {
            case 0:
                // Ids 0 and 1 both decrement with a floor of 1: a value of 1 gives 0, which is
                // raised back to 1.
                int lowered = counterState.getIntValue() - 1;
                if (lowered < 1) {
                    lowered = 1;
                }
                counterState.setIntValue(lowered);
                return Unit.INSTANCE;
            case 1:
                int decreased = counterState.getIntValue() - 1;
                if (decreased < 1) {
                    decreased = 1;
                }
                counterState.setIntValue(decreased);
                return Unit.INSTANCE;
            case 2:
                int raised = counterState.getIntValue() + 1;
                // Id 2 increments with a ceiling of 10: 10 becomes 11 and is stored as 10.
                counterState.setIntValue(raised <= 10 ? raised : 10);
                return Unit.INSTANCE;
            default:
                // Any other id decrements only while the value is above 0, so the floor here is 0,
                // not 1.
                if (counterState.getIntValue() > 0) {
                    counterState.setIntValue(counterState.getIntValue() - 1);
                }
                return Unit.INSTANCE;
        }
    }
}
