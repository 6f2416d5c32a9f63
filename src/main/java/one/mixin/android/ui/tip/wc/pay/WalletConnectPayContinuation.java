/*
 * Holds the resume state of a suspended handlePaymentRequest call on
 * WalletConnectPayBottomSheetDialogFragment, with public fields for a memo, a pay URL and payload
 * bytes. Resuming records the result and calls that method again.
 */
package one.mixin.android.ui.tip.wc.pay;

import unnamed.ContinuationBase;

public final class WalletConnectPayContinuation extends ContinuationBase {
    public String memo;
    public String payUrl;
    public byte[] payloadBytes;
    int label;
    public Object result;
    public final WalletConnectPayBottomSheetDialogFragment fragment;

    public WalletConnectPayContinuation(WalletConnectPayBottomSheetDialogFragment fragment, ContinuationBase continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags this call as a resume, not a fresh call.
        label |= Integer.MIN_VALUE;
        return fragment.handlePaymentRequest(null, null, null, this);
    }
}
