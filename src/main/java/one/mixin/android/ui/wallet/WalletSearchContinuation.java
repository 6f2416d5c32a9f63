/*
 * Holds the state of WalletSearchWeb3Fragment.filterTokens across suspensions: a List, an
 * ArrayList and a Collection, an Iterator, a TokenItem, another object and a boolean in Z$0.
 */
package one.mixin.android.ui.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import one.mixin.android.vo.safe.TokenItem;

import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;

public final class WalletSearchContinuation extends ContextualContinuation {
    public List L$0;
    public ArrayList L$1;
    /**
     * Saving the Iterator itself lets the loop resume at the same element after a pause.
     */
    public Iterator L$2;
    public TokenItem L$3;
    public Object L$4;
    public Collection L$5;
    public boolean Z$0;
    int label;
    public Object result;
    public final WalletSearchWeb3Fragment this$0;

    public WalletSearchContinuation(WalletSearchWeb3Fragment walletSearchWeb3Fragment, Continuation<? super WalletSearchContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = walletSearchWeb3Fragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.filterTokens(null, this);
    }
}
