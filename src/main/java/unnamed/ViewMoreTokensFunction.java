/*
 * A Function0 bound to a receiver: invoking it casts that receiver to Listener3, calls
 * onViewMoreTokensClicked, and returns Unit; the constructor records the name and "()V" signature.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewMoreTokensFunction extends FunctionReference2 implements Function0 {
    public ViewMoreTokensFunction(Object target) {
        super(0, target, Listener3.class, "onViewMoreTokensClicked", "onViewMoreTokensClicked()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((Listener3) this.receiver).onViewMoreTokensClicked();
        return Unit.INSTANCE;
    }
}
