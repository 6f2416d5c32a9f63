/*
 * Holds the paused state of TreeNode3.loadAddressRecords: a String, a List, three AddressRecord
 * values, an ArrayList and an int kept in I$0.
 */
package one.mixin.android.ui.wallet;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressRecord;
import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;

public final class RecordListContinuation extends ContextualContinuation {
    public String L$0;
    public List L$1;
    public AddressRecord L$2;
    public AddressRecord L$3;
    public AddressRecord L$4;
    public ArrayList L$5;
    public int I$0;
    int label;
    public Object result;
    public final TreeNode3 this$0;

    public RecordListContinuation(TreeNode3 treeNode3, Continuation<? super RecordListContinuation> continuation) {
        super(continuation);
        this.this$0 = treeNode3;
    }

    @Override
    public final Object invokeSuspend(Object result3) {
        this.result = result3;
        // Unlike the other functions here, loadAddressRecords takes this continuation as its first
        // argument; the sign bit marks the call as a resume.
        this.label |= Integer.MIN_VALUE;
        TreeNode3.Companion companion = TreeNode3.Companion;
        return this.this$0.loadAddressRecords(this, null, null);
    }
}
