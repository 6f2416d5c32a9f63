/*
 * Holds the suspended state of submitSolanaGasless on LimitTransferBottomSheetDialogFragment. It
 * keeps the from and to addresses, amount, fee amount, memo and token between steps, and it
 * re-enters the method on resume.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;

public final class LimitTransferQuoteContinuation extends ContextualContinuation {
    public String address;
    public String amount;
    public String feeAmount;
    public String fromAddress;
    public final LimitTransferBottomSheetDialogFragment fragment;
    public String memo;
    int label;
    public Object result;
    public String toAddress;
    public Web3TokenItem token;

    public LimitTransferQuoteContinuation(LimitTransferBottomSheetDialogFragment limitTransferBottomSheetDialogFragment, Continuation<? super LimitTransferQuoteContinuation> coroutineContinuation) {
        super(coroutineContinuation);
        this.fragment = limitTransferBottomSheetDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On a resume all eight leading arguments go in as null. The sign bit on label is what
        // marks the call as a continuation.
        this.label |= Integer.MIN_VALUE;
        return this.fragment.submitSolanaGasless(null, null, null, null, null, null, null, null, this);
    }
}
