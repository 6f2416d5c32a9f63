/*
 * Saves a Web3TransactionItem and a Web3TokenItem while
 * WalletHomeAllTokensFragment.openWeb3Transaction is suspended, keeping the step in label and the
 * resume value in result.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.db.web3.vo.Web3TransactionItem;

import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;

public final class WalletHomeTransactionContinuation extends ContextualContinuation {
    public Web3TransactionItem L$0;
    public Web3TokenItem L$1;
    int label;
    public Object result;
    public final WalletHomeAllTokensFragment this$0;

    public WalletHomeTransactionContinuation(WalletHomeAllTokensFragment walletHomeAllTokensFragment, Continuation<? super WalletHomeTransactionContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = walletHomeAllTokensFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit marks a resume so openWeb3Transaction continues from label with these
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.openWeb3Transaction(null, this);
    }
}
