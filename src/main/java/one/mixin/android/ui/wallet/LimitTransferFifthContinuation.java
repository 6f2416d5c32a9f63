/*
 * Holds the resume state of a suspended LimitTransferBottomSheetDialogFragment.showOrderSubmission
 * call, with public fields for amount, address, token, memo and pricing. When the coroutine
 * resumes, invokeSuspend stores the result and calls showOrderSubmission again with this object.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;
import unnamed.Pricing;

public final class LimitTransferFifthContinuation extends ContinuationBase {
    public String amount;
    public String address;
    public Web3TokenItem token;
    public String memo;
    public Object result;
    public Pricing pricing;
    int label;
    public final LimitTransferBottomSheetDialogFragment fragment;

    public LimitTransferFifthContinuation(LimitTransferBottomSheetDialogFragment fragment, Continuation<? super LimitTransferFifthContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this call as a resume so it is not treated as a fresh call.
        label |= Integer.MIN_VALUE;
        return fragment.showOrderSubmission(null, this);
    }
}
