/*
 * Continuation object for the suspending VerificationFragment.continueVerification. Each resume
 * stores the delivered result, sets the top bit of label, and calls continueVerification again
 * with null arguments and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation15 extends ContinuationBase {
    public Object result;
    int label;
    public final VerificationFragment outer;

    public SuspendContinuation15(VerificationFragment verificationFragment, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.outer = verificationFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        SessionHelper companion = VerificationFragment.Companion;
        return this.outer.continueVerification(null, null, this);
    }
}
