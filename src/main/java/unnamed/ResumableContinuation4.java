/*
 * Continuation frame for AccountApi.fetchAccount that keeps the resumed result and a label, then
 * re-enters that method.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation4 extends ContinuationBase {

    public final AccountApi owner;
    public Object result;
    public CountHolder scope;
    int label;

    public ResumableContinuation4(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.owner = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering, marking this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchAccount(null, null, this);
    }
}
