/*
 * Holds the suspended state of AccountApi.fetch, meaning key, token, last result and label, and
 * resumes that call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation29 extends ContinuationBase {
    public String key;
    public final AccountApi this$0;
    public TokenEntity token;
    public Object result;
    int label;

    public SuspendContinuation29(AccountApi accountApi, Continuation continuation) {
        this$0 = accountApi;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then calls fetch again with a null first argument and this
        // object as its continuation.
        this.label |= 0x80000000;
        return this.this$0.fetch(null, this);
    }
}
