/*
 * Holds the resume state of a suspended
 * SwapTransferBottomSheetDialogFragment.handleTransferAddress call, with public fields for token,
 * destination, input amount and memo. Resuming stores the result and calls that method again with
 * this continuation.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;

public final class SwapTransferSecondContinuation extends ContinuationBase {
    public Web3TokenItem token;
    public String destination;
    public String inputAmount;
    int label;
    public String memo;
    public Object result;
    public final SwapTransferBottomSheetDialogFragment fragment;

    public SwapTransferSecondContinuation(SwapTransferBottomSheetDialogFragment fragment, Continuation<? super SwapTransferSecondContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags this call as a resume.
        label |= Integer.MIN_VALUE;
        return fragment.handleTransferAddress(null, null, null, null, this);
    }
}
