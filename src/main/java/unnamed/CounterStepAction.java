package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStepAction implements Function0 {
    public final byte actionId;
    public final jsd counter;

    public CounterStepAction(jsd counterState, byte b) {
        this.actionId = b;
        this.counter = counterState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.actionId;
        jsd counterState = this.counter;
        switch (b) {
            case 0:
                int lowered = counterState.g() - 1;
                if (lowered < 1) {
                    lowered = 1;
                }
                counterState.h(lowered);
                return Unit.INSTANCE;
            case 1:
                int decreased = counterState.g() - 1;
                if (decreased < 1) {
                    decreased = 1;
                }
                counterState.h(decreased);
                return Unit.INSTANCE;
            case 2:
                int raised = counterState.g() + 1;
                counterState.h(raised <= 10 ? raised : 10);
                return Unit.INSTANCE;
            default:
                if (counterState.g() > 0) {
                    counterState.h(counterState.g() - 1);
                }
                return Unit.INSTANCE;
        }
    }
}
