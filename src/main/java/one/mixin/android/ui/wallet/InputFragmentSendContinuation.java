/*
 * Keeps the suspended state of InputFragment.sendWeb3Transaction, the longest flow here: token
 * items, several strings, a NamedNodeMap, two TransferState values, an EthSigner and a byte array
 * survive each pause in the L$ fields.
 */
package one.mixin.android.ui.wallet;

import one.mixin.android.db.web3.vo.Web3TokenItem;

import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;
import unnamed.EthSigner;
import kotlin.reflect.KProperty;
import unnamed.NamedNodeMap;
import unnamed.TransferState;

public final class InputFragmentSendContinuation extends ContextualContinuation {
    public Web3TokenItem L$0;
    public String L$1;
    /**
     * Fields are listed by name as text, so L$10 follows L$1; where a field is declared has no
     * effect on which value it holds.
     */
    public byte[] L$10;
    public TransferState L$11;
    public String L$12;
    public Web3TokenItem L$13;
    public String L$14;
    public String L$15;
    public String L$2;
    public String L$3;
    public String L$4;
    public NamedNodeMap L$5;
    public String L$6;
    public String L$7;
    public TransferState L$8;
    public EthSigner L$9;
    int label;
    public Object result;
    public final InputFragment this$0;

    public InputFragmentSendContinuation(InputFragment inputFragment, Continuation<? super InputFragmentSendContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = inputFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit marks a resume before sendWeb3Transaction is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        KProperty[] marketEntryArr = InputFragment.$$delegatedProperties;
        return this.this$0.sendWeb3Transaction(null, null, null, null, null, null, null, null, null, this);
    }
}
