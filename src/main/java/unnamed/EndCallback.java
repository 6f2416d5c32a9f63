package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a transition's end callback (kind 18 exit, 19 enter, 20 dismiss).
 */
public final class EndCallback implements Function0<Unit> {
    public final Function0 onEnd;
    public final byte kind;

    public EndCallback(Function0 onEnd, byte kind) {
        this.onEnd = onEnd;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        onEnd.invoke();
        return Unit.INSTANCE;
    }
}
