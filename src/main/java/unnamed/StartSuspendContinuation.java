/*
 * Holds a suspended call's context, progress flag and result. invokeSuspend stores the result,
 * sets the top bit of label, and re-enters Nat256Util.run with null arguments and itself.
 */
package unnamed;

import android.content.Context;

public final class StartSuspendContinuation extends ContextualContinuation {
    public Context context;
    public boolean inProgress;
    public Object result;
    int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Nat256Util.run(null, null, null, this);
    }

    public StartSuspendContinuation(CompletionContinuation completion) {
        super(completion);
    }
}
