/*
 * Carries the saved state of a suspended PayUriParser.parseUri call so that the call can be
 * resumed. The public fields keep values across suspension points, label records where execution
 * stopped, and result receives the value the call resumes with.
 */
package one.mixin.android.pay;

import java.io.Serializable;
import java.math.BigDecimal;

import kotlin.jvm.functions.Function2;

import unnamed.CacheEntry;
import kotlin.coroutines.Continuation;
import unnamed.ContextualContinuation;
import unnamed.ErrorInfo;
import unnamed.ExecuteWithCallbackContinuation;
import unnamed.PaySession;
import unnamed.PayRequest;
import unnamed.ScopeHolder;
import unnamed.UriParser;

public final class PayParseContinuation extends ContextualContinuation {
    public int intValue;
    public Object result;
    public BigDecimal amount;
    public CacheEntry firstEntry;
    public BigDecimal decimal;
    public String text;
    public Serializable serializable;
    public UriParser uriParser;
    public ErrorInfo errorInfo;
    public ExecuteWithCallbackContinuation callbackContinuation;
    public Function2 block;
    int label;
    public PayRequest request;
    public PaySession session;
    public Object value;
    public String otherText;
    public CacheEntry secondEntry;
    public CacheEntry thirdEntry;
    public ScopeHolder scopeHolder;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label tells parseUri that it is being resumed with this object
        // rather than started afresh.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because a resumed call takes its values from this object's
        // fields, not from its parameters.
        return PayUriParser.parseUri(null, null, null, null, null, null, this);
    }

    public PayParseContinuation(Continuation completion) {
        super(completion);
    }
}
