/*
 * Holds the resume state of a suspended WalletActionHandler.handleGearAction call, with public
 * fields for an address and a handler reference. Resuming stores the result and calls
 * handleGearAction again.
 */
package one.mixin.android.ui.wallet;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;

public final class WalletActionContinuation extends ContinuationBase {
    public String address;
    public WalletActionHandler actionHandler;
    public Object result;
    int label;
    public final WalletActionHandler owner;

    public WalletActionContinuation(WalletActionHandler owner, Continuation<? super WalletActionContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags this call as a resume.
        label |= Integer.MIN_VALUE;
        return owner.handleGearAction(null, this);
    }
}
