/*
 * Holds the resume state of a suspended
 * LimitTransferBottomSheetDialogFragment.handleTransferConfirmation call. Resuming records the
 * result and calls that method again with this continuation.
 */
package one.mixin.android.ui.wallet;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationBase;

public final class LimitTransferFirstContinuation extends ContinuationBase {
    public Object result;
    int label;
    public final LimitTransferBottomSheetDialogFragment fragment;

    public LimitTransferFirstContinuation(LimitTransferBottomSheetDialogFragment fragment, Continuation<? super LimitTransferFirstContinuation> continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags this call as a resume.
        label |= Integer.MIN_VALUE;
        return fragment.handleTransferConfirmation(null, this);
    }
}
