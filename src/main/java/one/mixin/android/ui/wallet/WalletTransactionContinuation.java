/*
 * Holds the resume state of a suspended WalletActionHandler.handleTransactionAction call, with
 * public fields for a Web3 transaction item and its token. Resuming records the delivered result
 * and calls handleTransactionAction again with this continuation.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.db.web3.vo.Web3TransactionItem;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;

public final class WalletTransactionContinuation extends ContinuationBase {
    public Web3TransactionItem transaction;
    public Web3TokenItem token;
    public Object result;
    int label;
    public final WalletActionHandler handler;

    public WalletTransactionContinuation(WalletActionHandler handler, Continuation<? super WalletTransactionContinuation> continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags this call as a resume.
        label |= Integer.MIN_VALUE;
        return handler.handleTransactionAction(null, this);
    }
}
