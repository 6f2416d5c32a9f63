/*
 * Holds the resume state of a suspended
 * SwapTransferBottomSheetDialogFragment.handleTransferConfirmation call, with public fields for
 * token, destination, input amount and memo. Resuming records the result and calls that method
 * again with this continuation.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;

public final class SwapTransferFirstContinuation extends ContinuationBase {
    public Web3TokenItem token;
    public String destination;
    public String inputAmount;
    int label;
    public String memo;
    public Object result;
    public final SwapTransferBottomSheetDialogFragment fragment;

    public SwapTransferFirstContinuation(SwapTransferBottomSheetDialogFragment fragment, Continuation<? super SwapTransferFirstContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags this call as a resume.
        label |= Integer.MIN_VALUE;
        return fragment.handleTransferConfirmation(null, null, null, null, this);
    }
}
