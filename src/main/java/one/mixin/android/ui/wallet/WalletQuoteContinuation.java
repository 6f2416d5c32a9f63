/*
 * Holds the resume state of a suspended SwapTransferBottomSheetDialogFragment.loadSwapRoute call,
 * with public fields for address, token, memo, symbol, name and pricing. When the coroutine
 * resumes, invokeSuspend stores the result and calls loadSwapRoute again with itself.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;
import unnamed.Pricing;

public final class WalletQuoteContinuation extends ContinuationBase {
    public String address;
    public Web3TokenItem token;
    public String memo;
    public String symbol;
    public String name;
    public Object result;
    public Pricing pricing;
    int label;
    public final SwapTransferBottomSheetDialogFragment fragment;

    public WalletQuoteContinuation(SwapTransferBottomSheetDialogFragment fragment, Continuation<? super WalletQuoteContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this call as a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return fragment.loadSwapRoute(null, this);
    }
}
