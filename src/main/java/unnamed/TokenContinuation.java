/*
 * Holds the suspended state of TokenSource.findToken between resumptions. The L$ fields keep saved
 * values, label keeps the resume point, and result keeps the value passed in on resumption.
 */
package unnamed;

import one.mixin.android.vo.safe.TokenItem;

public final class TokenContinuation extends ContinuationBase {
    public String L$0;
    public String L$1;
    public TokenItem L$2;
    int label;
    public Object result;
    public final TokenSource this$0;

    public TokenContinuation(TokenSource tokenSource, ContinuationBase completion) {
        super(completion);
        this.this$0 = tokenSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findToken(null, null, this);
    }
}
