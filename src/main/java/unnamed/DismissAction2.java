/*
 * Wraps a DismissibleHost as a no-argument Kotlin function that calls dismiss on it and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction2 implements Function0 {
    public final byte kind;
    public final DismissibleHost owner;

    public DismissAction2(DismissibleHost host, byte b) {
        this.kind = b;
        this.owner = host;
    }

    @Override
    public final Object invoke() {
        byte selected = this.kind;
        DismissibleHost owner = this.owner;
        // Both branches call dismiss, so kind never changes the outcome.
        switch (selected) {
            case 0:
                owner.dismiss();
                return Unit.INSTANCE;
            default:
                owner.dismiss();
                return Unit.INSTANCE;
        }
    }
}
