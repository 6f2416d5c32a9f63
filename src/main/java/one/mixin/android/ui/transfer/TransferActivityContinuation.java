/*
 * Holds the resume state of a suspended TransferActivity.handleQrCode call. invokeSuspend records
 * the delivered result, flags a resume and calls handleQrCode again with this object.
 */
package one.mixin.android.ui.transfer;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;

public final class TransferActivityContinuation extends ContinuationBase {
    public Object result;
    int label;
    public final TransferActivity activity;

    public TransferActivityContinuation(TransferActivity activity, Continuation<? super TransferActivityContinuation> continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells the method it calls again that this is a resume and
        // not a fresh call.
        label |= Integer.MIN_VALUE;
        // Static read kept so that TransferActivity is initialized before the call.
        int value = TransferActivity.transferState;
        return activity.handleQrCode(null, null, this);
    }
}
