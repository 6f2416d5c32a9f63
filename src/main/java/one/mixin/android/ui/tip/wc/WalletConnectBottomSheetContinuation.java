/*
 * Holds the resume state of a suspended WalletConnectBottomSheetDialogFragment.handleRequest call.
 * When the coroutine resumes, it stores the delivered result and calls handleRequest again with
 * itself as the continuation.
 */
package one.mixin.android.ui.tip.wc;

import unnamed.ContinuationBase;

public final class WalletConnectBottomSheetContinuation extends ContinuationBase {
    public WalletConnectBottomSheetDialogFragment cachedFragment;
    public Object result;
    int label;
    public final WalletConnectBottomSheetDialogFragment fragment;

    public WalletConnectBottomSheetContinuation(WalletConnectBottomSheetDialogFragment fragment, ContinuationBase continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this call as a resume rather than a fresh start.
        label |= Integer.MIN_VALUE;
        return fragment.handleRequest(null, this);
    }
}
