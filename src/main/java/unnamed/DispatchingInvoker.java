/*
 * Binds a one-argument function to a fixed FormState so it can run as a no-argument Function0;
 * invoke passes that FormState to the function and returns Unit.
 */
package unnamed;

import unnamed.forms.FormState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchingInvoker implements Function0 {
    public final byte kind;
    public final Function1 function;
    public final FormState argument;

    public DispatchingInvoker(Function1 function1, FormState formState, byte b) {
        this.kind = b;
        this.function = function1;
        this.argument = formState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so the kind byte does not change what invoke does.
        switch (this.kind) {
            case 0:
                this.function.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.function.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
