/*
 * Keeps the state of TreeNode3.saveWeb3Entries across suspensions: a List and an Iterator of
 * Web3WalletEntry items, a String, a byte array, a Context and four AddressRecord values, then
 * re-enters the function on resume.
 */
package one.mixin.android.ui.wallet;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import one.mixin.android.db.web3.vo.Web3WalletEntry;

import unnamed.AddressRecord;
import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;

public final class Web3EntryContinuation extends ContextualContinuation {
    public List L$0;
    public String L$1;
    public byte[] L$2;
    public Context L$3;
    /**
     * Storing the Iterator together with the entry in L$5 lets the loop pick up at the same entry
     * after a pause.
     */
    public Iterator L$4;
    public Web3WalletEntry L$5;
    public AddressRecord L$6;
    public AddressRecord L$7;
    public AddressRecord L$8;
    public AddressRecord L$9;
    int label;
    public Object result;
    public final TreeNode3 this$0;

    public Web3EntryContinuation(TreeNode3 treeNode3, Continuation<? super Web3EntryContinuation> continuation) {
        super(continuation);
        this.this$0 = treeNode3;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        TreeNode3.Companion companion = TreeNode3.Companion;
        return this.this$0.saveWeb3Entries(null, this);
    }
}
