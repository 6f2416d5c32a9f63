/*
 * Keeps an ApiResponse and a SwapTransferBottomSheetDialogFragment across suspensions of
 * finishTransfer, and re-enters that function on resume.
 */
package one.mixin.android.ui.wallet;

import unnamed.ApiResponse;
import unnamed.ContextualContinuation;
import kotlin.coroutines.Continuation;

public final class SwapTransferFinishContinuation extends ContextualContinuation {
    public ApiResponse L$0;
    /**
     * Distinct from this$0, the owning fragment: L$1 is a saved local that happens to share its
     * type.
     */
    public SwapTransferBottomSheetDialogFragment L$1;
    int label;
    public Object result;
    public final SwapTransferBottomSheetDialogFragment this$0;

    public SwapTransferFinishContinuation(SwapTransferBottomSheetDialogFragment swapTransferBottomSheetDialogFragment, Continuation<? super SwapTransferFinishContinuation> coroutineContinuation2) {
        super(coroutineContinuation2);
        this.this$0 = swapTransferBottomSheetDialogFragment;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.finishTransfer(null, this);
    }
}
