/*
 * Kotlin function reference to onSendClicked on a bound receiver; invoke casts the receiver to
 * SendActionHandler, calls the method with no arguments and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendClickAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public SendClickAction(Object obj) {
        super(0, obj, SendActionHandler.class, "onSendClicked", "onSendClicked()V", 0);
    }

    @Override
    public final Object invoke() {
        ((SendActionHandler) this.receiver).onSendClicked();
        return Unit.INSTANCE;
    }
}
