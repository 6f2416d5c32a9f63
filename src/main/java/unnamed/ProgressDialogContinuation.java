/*
 * Continuation state for TransitionFragment.runWithProgress, keeping the progress dialog, the
 * resume value and a label across a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.app.ProgressDialog;

public final class ProgressDialogContinuation extends ContinuationBase {

    public final TransitionFragment owner;
    public ProgressDialog dialog;
    public Object resumeValue;
    int label;

    public ProgressDialogContinuation(TransitionFragment fragment, Continuation continuation) {
        super(continuation);
        this.owner = fragment;
    }

    /**
     * Stores the resume value and sets the top bit of label. It then re-enters runWithProgress
     * with null arguments and this continuation, which carries the saved state.
     */
    @Override
    public final Object invokeSuspend(Object arg1) {
        this.resumeValue = arg1;
        this.label |= 0x80000000;
        JsonState state = TransitionFragment.defaultState;
        return this.owner.runWithProgress(null, null, this);
    }
}
