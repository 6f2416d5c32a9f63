/*
 * Coroutine continuation for PurchaseRepository.processPurchase that holds the pending purchase,
 * the last resume result and a label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.android.billingclient.api.Purchase;

public final class PurchaseContinuation extends ContinuationBase {
    public final PurchaseRepository manager;
    public Purchase purchase;
    public Object result;
    int label;

    public PurchaseContinuation(PurchaseRepository manager, ContinuationBase continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resumption, and then processPurchase
        // is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.manager.processPurchase(null, this);
    }
}
