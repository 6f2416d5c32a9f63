package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Continuation frame for a suspend call into SuspendHost; the L$ fields keep locals alive across
 * suspension.
 */
public final class OwnerSuspendState extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    public Object result;
    int label;
    public final SuspendHost host;

    public OwnerSuspendState(SuspendHost suspendHost, Continuation<? super OwnerSuspendState> continuation) {
        super((Continuation) continuation);
        this.host = suspendHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so run reuses this frame and the null
        // arguments are not read.
        this.label |= Integer.MIN_VALUE;
        return this.host.run(null, null, this);
    }
}
