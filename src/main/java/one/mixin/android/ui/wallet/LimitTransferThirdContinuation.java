/*
 * Holds the resume state of a suspended
 * LimitTransferBottomSheetDialogFragment.transferReservedQuote call. Resuming records the result
 * and calls that method again with this continuation.
 */
package one.mixin.android.ui.wallet;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;

public final class LimitTransferThirdContinuation extends ContinuationBase {
    public Object result;
    int label;
    public final LimitTransferBottomSheetDialogFragment fragment;

    public LimitTransferThirdContinuation(LimitTransferBottomSheetDialogFragment fragment, Continuation<? super LimitTransferThirdContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this call as a resume.
        label |= Integer.MIN_VALUE;
        return fragment.transferReservedQuote(null, this);
    }
}
