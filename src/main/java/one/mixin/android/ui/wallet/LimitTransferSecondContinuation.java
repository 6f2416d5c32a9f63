/*
 * Holds the resume state of a suspended
 * LimitTransferBottomSheetDialogFragment.handleTransferAddress call. Besides the final fragment it
 * has public fields for an Optional2 request and a second fragment reference. Resuming stores the
 * result and calls handleTransferAddress again.
 */
package one.mixin.android.ui.wallet;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;
import unnamed.Optional2;

public final class LimitTransferSecondContinuation extends ContinuationBase {
    public Optional2 request;
    public LimitTransferBottomSheetDialogFragment host;
    public Object result;
    int label;
    public final LimitTransferBottomSheetDialogFragment fragment;

    public LimitTransferSecondContinuation(LimitTransferBottomSheetDialogFragment fragment, Continuation<? super LimitTransferSecondContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags this call as a resume.
        label |= Integer.MIN_VALUE;
        return fragment.handleTransferAddress(null, this);
    }
}
