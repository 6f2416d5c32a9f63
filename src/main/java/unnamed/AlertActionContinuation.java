/*
 * Resumption state for AlertViewModel2.performAction: on resume it saves the result and calls
 * performAction again, passing null for both arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import one.mixin.android.ui.wallet.alert.vo.AlertAction;

public final class AlertActionContinuation extends ContextualContinuation {
    public Object result;
    int label;

    public AlertActionContinuation(AlertViewModel2 host, Continuation<? super AlertActionContinuation> continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the top bit of label follows Kotlin's continuation convention for marking a
        // resumed call.
        this.label |= 0x80000000;
        return this.host.performAction(null, null, this);
    }

    public final AlertViewModel2 host;
    public AlertAction action;
    public String title;
}
