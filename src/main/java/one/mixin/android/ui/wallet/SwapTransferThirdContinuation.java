/*
 * Holds the resume state of a suspended SwapTransferBottomSheetDialogFragment.handleTransferAmount
 * call, with a public token field. When the coroutine resumes, it records the result and calls
 * handleTransferAmount again with itself.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;

public final class SwapTransferThirdContinuation extends ContinuationBase {
    public Web3TokenItem token;
    public Object result;
    int label;
    public final SwapTransferBottomSheetDialogFragment fragment;

    public SwapTransferThirdContinuation(SwapTransferBottomSheetDialogFragment fragment, Continuation<? super SwapTransferThirdContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this call as a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return fragment.handleTransferAmount(null, null, null, this);
    }
}
