/*
 * Holds the resume state of a suspended SwapTransferBottomSheetDialogFragment.transferSwap call.
 * Its public fields cover balance and quote amounts, chain id, fee and transfer tokens, address,
 * name, note, memo, symbol, hash, wallet request, swap route, signature bytes and description.
 * When the coroutine resumes, invokeSuspend stores the result and calls transferSwap again with
 * this object as its only non-null argument.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import unnamed.Amount;
import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;
import unnamed.SwapRoute;
import unnamed.WalletRequest;

public final class SwapTransferFifthContinuation extends ContinuationBase {
    public Amount balance;
    public String chainId;
    public Amount quote;
    public Web3TokenItem feeToken;
    public String amount;
    public String name;
    public String address;
    public String note;
    public String memo;
    public Web3TokenItem token;
    public String symbol;
    public String hash;
    public WalletRequest request;
    public SwapRoute route;
    public byte[] signature;
    public String description;
    public Object result;
    int label;
    public final SwapTransferBottomSheetDialogFragment fragment;

    public SwapTransferFifthContinuation(SwapTransferBottomSheetDialogFragment fragment, Continuation<? super SwapTransferFifthContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resume rather than a new call.
        label |= Integer.MIN_VALUE;
        return fragment.transferSwap(null, null, null, null, null, null, null, null, null, this);
    }
}
