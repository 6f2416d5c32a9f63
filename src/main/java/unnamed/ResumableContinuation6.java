/*
 * Continuation state for TransferStore.resolveAndSync. On resume it records the result, sets the
 * sign bit of label and re-enters resolveAndSync with owner, a null argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation6 extends ContextualContinuation {
    public final TransferStore owner;
    public Object result;
    int label;
    Object L$0, L$1, L$2;

    public ResumableContinuation6(TransferStore ledgerObserver, Continuation<? super ResumableContinuation6> coroutineContinuation2) {
        super(coroutineContinuation2);
        owner = ledgerObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return TransferStore.resolveAndSync(owner, null, this);
    }
}
