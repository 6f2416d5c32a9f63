/*
 * Holds the suspended state of LimitTransferBottomSheetDialogFragment.submitTransfer. It keeps the
 * address, amount, memo, token and the gasless fee response, plus the result and label, and
 * re-enters that method when resumed.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;
import unnamed.GaslessTxResponse;

public final class LimitTransferFeeContinuation extends ContextualContinuation {
    public String address;
    public String amount;
    public GaslessTxResponse fee;
    public final LimitTransferBottomSheetDialogFragment fragment;
    public String memo;
    int label;
    public Object result;
    public Web3TokenItem token;

    public LimitTransferFeeContinuation(LimitTransferBottomSheetDialogFragment limitTransferBottomSheetDialogFragment, Continuation<? super LimitTransferFeeContinuation> coroutineContinuation) {
        super(coroutineContinuation);
        this.fragment = limitTransferBottomSheetDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells submitTransfer that it is resuming with this object rather than
        // starting anew. The first argument goes in as null.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.submitTransfer(null, this);
    }
}
