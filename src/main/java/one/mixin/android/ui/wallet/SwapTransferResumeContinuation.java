/*
 * Continuation for SwapTransferBottomSheetDialogFragment.refreshTransfer with no saved locals,
 * only label and the resume value.
 */
package one.mixin.android.ui.wallet;

import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;

public final class SwapTransferResumeContinuation extends ContextualContinuation {
    int label;
    public Object result;
    public final SwapTransferBottomSheetDialogFragment this$0;

    public SwapTransferResumeContinuation(SwapTransferBottomSheetDialogFragment swapTransferBottomSheetDialogFragment, Continuation<? super SwapTransferResumeContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = swapTransferBottomSheetDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // Setting the sign bit of label lets refreshTransfer tell a resume from a fresh call and
        // continue at the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshTransfer(null, this);
    }
}
